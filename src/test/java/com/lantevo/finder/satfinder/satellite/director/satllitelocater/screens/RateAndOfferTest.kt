/*
 * Tests the rate dialog and the remove-ads offer screen, with SettingsActivity as host. Each test
 * resets the AppServices singleton and then builds a fresh host, so saved preferences and logged
 * analytics events start empty. The rate tests show the dialog through the rate manager, tap a
 * reaction row and then a button. They check the mail intent, the saved rating, the stored intent
 * and the logged events. The offer tests start the relaunch screen and check that closing it
 * leaves the user non-premium, and that its close button moves away from a display cutout.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater.screens

import android.graphics.Insets
import android.graphics.Rect
import android.os.Looper
import android.view.DisplayCutout
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ratedialog.RateBarDialog
import app.relaunch.CutoutInsetsListener
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.SettingsActivity
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import relaunch.RelaunchManager
import services.AppServices

@RunWith(RobolectricTestRunner::class)
class RateAndOfferTest {
    private lateinit var host: SettingsActivity
    /**
     * A getter, so each use reads the instance created after the reset rather than one captured
     * earlier.
     */
    private val services get() = AppServices.getInstance()

    @Before fun setUp() {
        // Reset before the host is built, so the host sees the fresh services.
        AppServices.resetForTest()
        host = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    /** Shows the rate dialog as the drawer does and picks the reaction at [index]. */
    private fun showRate(index: Int): RateBarDialog {
        services.rateManager.show(host.supportFragmentManager, -1, null, null)
        // Runs the pending fragment transaction so the dialog and its view exist before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("rate_dialog") as RateBarDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rateReactions)
        // Reaction rows are zero-based: index 4 gives rating 5 and index 3 gives rating 4, as the
        // tests below show. The !! throws if the list has not bound that row.
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return dialog
    }

    private fun click(dialog: RateBarDialog, id: Int) = dialog.requireView().findViewById<View>(id).performClick()

    // job e: rating 5 mails the feedback, saves 5, stores "positive", logs Rate_us_positive, closes
    @Test fun rateFiveIsPositive() {
        val dialog = showRate(4)
        click(dialog, R.id.rateBtnRate)
        // Lets the dismissal and the mail start complete.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("mailto:" + host.getString(R.string.ph_support_email), shadowOf(host).nextStartedActivity.dataString)
        assertEquals(5, dialog.rating)
        assertEquals("positive", services.premium.getString("rate_intent", ""))
        assertEquals(listOf("Rate_us_positive"), services.analytics.events)
        assertFalse(dialog.isAdded)
    }

    @Test fun rateFourIsNegative() {
        val dialog = showRate(3)
        click(dialog, R.id.rateBtnRate)
        // Rating 4 counts as negative and logs no event.
        assertEquals(4, dialog.rating)
        assertEquals("negative", services.premium.getString("rate_intent", ""))
        assertTrue(services.analytics.events.isEmpty())
    }

    @Test fun notNowOnlyCloses() {
        val dialog = showRate(4)
        click(dialog, R.id.rateBtnClose)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
        // Picking a reaction alone does not set the rating; only the rate button does. After
        // closing, the rating stays 0 and nothing is stored.
        assertEquals(0, dialog.rating)
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("", services.premium.getString("rate_intent", ""))
    }

    @Test fun withoutHostOnlySubmitRuns() {
        val dialog = showRate(4)
        val root = dialog.requireView()
        // The view object is kept, but once pending transactions run the dialog no longer has a
        // host.
        dialog.dismiss()
        host.supportFragmentManager.executePendingTransactions()
        assertNull(dialog.hostActivity())
        // Submitting without a host only changes the title to the thank-you text. No rating, mail
        // or stored intent follows.
        root.findViewById<View>(R.id.rateBtnRate).performClick()
        assertEquals(host.getString(R.string.rate_thanks), root.findViewById<TextView>(R.id.rateTitle).text.toString())
        assertEquals(0, dialog.rating)
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals("", services.premium.getString("rate_intent", ""))
    }

    // job g: remove ads opens the offer screen, which sells nothing and closes
    @Test fun removeAdsOpensOfferThatCloses() {
        RelaunchManager.show(host, "from_drawer", -1)
        // Robolectric records the start instead of running it, so the offer screen is built by
        // hand from this intent.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(RelaunchPremiumActivity::class.java.name, started.component!!.className)
        val offer = Robolectric.buildActivity(RelaunchPremiumActivity::class.java, started).setup().get()
        offer.buttonClose.performClick()
        assertTrue(offer.isFinishing)
        // Closing sells nothing, so the premium flag stays false.
        assertFalse(services.premium.isPremium)
    }

    @Test fun closeButtonMovesAwayFromCutout() {
        val offer = Robolectric.buildActivity(RelaunchPremiumActivity::class.java).setup().get()
        val b = offer.buttonClose
        // Resets the button to a left anchor on each call, so the cases are independent. It then
        // applies insets with a cutout on the left or top side and returns the resulting left and
        // right constraints.
        fun anchors(left: Rect?, top: Rect?): Pair<Int, Int> {
            val lp = b.layoutParams as ConstraintLayout.LayoutParams
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            lp.rightToRight = ConstraintLayout.LayoutParams.UNSET
            val builder = WindowInsets.Builder()
            // A cutout is only built when a rect is given, so passing two nulls tests insets with
            // no cutout. The top safe inset is always 10 px.
            if (left != null || top != null) builder.setDisplayCutout(DisplayCutout(Insets.of(0, 10, 0, 0), left, top, null, null))
            CutoutInsetsListener(offer).onApplyWindowInsets(b, builder.build())
            val out = b.layoutParams as ConstraintLayout.LayoutParams
            return out.leftToLeft to out.rightToRight
        }
        val parent = ConstraintLayout.LayoutParams.PARENT_ID
        val unset = ConstraintLayout.LayoutParams.UNSET
        // The button must be laid out, or the rects built from its bounds below would be empty.
        assertTrue(b.width > 0)
        // cutout at the left edge over the button: anchored right
        assertEquals(unset to parent, anchors(Rect(0, 0, b.right, b.bottom), null))
        // cutout away from the left edge over the button: anchored left
        assertEquals(parent to unset, anchors(null, Rect(b.left + 1, 0, b.right + 50, b.bottom)))
        // a cutout clear of the button, or none: unchanged
        assertEquals(parent to unset, anchors(null, Rect(b.right + 10, 0, b.right + 60, 10)))
        assertEquals(parent to unset, anchors(null, null))
    }
}
