/*
 * Robolectric tests of the settings screen, the guide screen and the feedback mail. Each test
 * drives its activity through setup() to the resumed state. It then checks the activity's views or
 * the intent it started, idling the main looper first where work may be posted. AppServices is
 * reset before each test.
 */
package com.lantevo.finder.satfinder.satellite.director.satllitelocater.screens

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.guide.AppGuideActivity
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import premium.FeedbackScreen
import services.AppServices
import settings.SettingsArgs

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @Before fun reset() = AppServices.resetForTest()

    private fun settings(): SettingsActivity {
        // Arguments are positional: the first two are the addresses the first test expects on
        // screen, and all others are null but one flag, so reordering the constructor's parameters
        // shifts them.
        val args = SettingsArgs("help@example.org", "vip@example.org",
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            true, null)
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent.putExtras(args.toBundle())).setup().get()
    }

    // job c: the version and the extras' addresses show, and contact support mails the support address
    @Test fun settingsShowVersionSupportAddressesAndContactSupport() {
        val activity = settings()
        assertEquals("1.0", activity.findViewById<TextView>(R.id.settingsVersion).text.toString())
        assertEquals("help@example.org", activity.findViewById<TextView>(R.id.settingsSupportEmail).text.toString())
        // The premium address is shown with a label prefix, the plain one without.
        assertEquals("Premium support: vip@example.org",
            activity.findViewById<TextView>(R.id.settingsSupportEmailVip).text.toString())
        activity.findViewById<android.view.View>(R.id.settingsContactSupport).performClick()
        // nextStartedActivity removes the next recorded intent and gives null when none was
        // started, so a click that starts nothing fails here.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:help@example.org", mail.dataString)
    }

    @Test fun secretSettingsAreRefused() {
        val activity = settings()
        activity.findViewById<android.view.View>(R.id.settingsVersionRow).performLongClick()
        // Runs work that the long click posted to the main looper, so a start posted there is
        // still seen.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    // job d: the guide opens; the ads stand-in gives no banner, so the container stays empty
    @Test fun guideShowsWithoutBanner() {
        val activity = Robolectric.buildActivity(AppGuideActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.binding.container.childCount)
    }

    // job f: feedback goes out as an e-mail to the project's support address
    @Test fun feedbackMailsSupport() {
        val activity = Robolectric.buildActivity(AppGuideActivity::class.java).setup().get()
        // The feedback screen is opened directly on the guide activity, so its mail intent is
        // recorded on that activity's shadow.
        FeedbackScreen.show(activity)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // Address and subject come from string resources, so these checks follow the resources
        // rather than fixed text.
        assertEquals("mailto:" + activity.getString(R.string.ph_support_email), mail.dataString)
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
