package app.layout

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.*
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.ab
import com.google.android.gms.internal.measurement.I_2
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import errors.ReportedError
import gallery.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import transitions.SceneTransition

@RunWith(RobolectricTestRunner::class)
class DivViewHelperTest {
    private val helper = DivViewHelper(0)
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tagId = R.id.div_view_visual_item_id

    private inner class Gallery(override val orientation: Int, content: ItemContent? = null) :
        ItemLayoutHelper, Host, Component, VisibilityTracker {
        val log = mutableListOf<String>()
        override val view = RecyclerView(activity)
        override val items = List(20) { Item { content } }
        override val divView get() = this
        override val div = object : GalleryDiv { override val itemAlignment = Expr { GalleryDiv.ItemAlignment.CENTER } }
        override val pendingViews = mutableSetOf<View>()
        override val expressionResolver = object : Resolver {}
        override val div2Component get() = this
        override val visibilityActionTracker get() = this
        override fun placeChild(child: View, left: Int, top: Int, right: Int, bottom: Int) { log += "place $left $top $right $bottom" }
        override fun positionOf(child: View) = child.getTag(tagId) as? Int ?: -1
        override fun track(host: Host, view: View?, item: Item) { log += "track ${view != null}" }
        override fun bindView(item: Item, view: View) { log += "bind" }
        override fun unbindView(view: View) { log += "unbind" }

        init {
            view.layoutManager = LinearLayoutManager(activity, orientation, false)
            view.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 20
                override fun onCreateViewHolder(p: ViewGroup, t: Int) = object : RecyclerView.ViewHolder(cell(-1)) {}
                override fun onBindViewHolder(h: RecyclerView.ViewHolder, i: Int) = h.itemView.setTag(tagId, i)
            }
        }

        fun attach() = apply { activity.setContentView(view, ViewGroup.LayoutParams(200, 200)); shadowOf(Looper.getMainLooper()).idle() }
    }

    private fun cell(tag: Int) = FrameLayout(activity).apply {
        addView(View(activity)); layoutParams = RecyclerView.LayoutParams(50, 50); setTag(tagId, tag)
    }

    private fun <T : ItemLayoutHelper> T.measure() = apply { view.measure(makeMeasureSpec(200, EXACTLY), makeMeasureSpec(200, EXACTLY)) }

    @Test
    fun validatorsFactoriesAndCallbacks() {
        assertFalse(helper.isValid(emptyList())); assertTrue(helper.isValid(listOf(1)))
        assertTrue(helper.isValueValid(0)); assertFalse(helper.isValueValid(-1))
        assertEquals("com.applovin.exoplayer2.e.i.e", helper.a(Uri.EMPTY, emptyMap()).single().javaClass.name)
        assertTrue(helper.fromBundle(Bundle()) is ab)
        val tags = mutableListOf<String?>()
        Timber.plant(object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { tags += tag } })
        helper.onFailure(IllegalStateException("x"))
        Timber.uprootAll()
        assertEquals(listOf("PremiumHelper"), tags)
        helper.log(ReportedError("ignored"))
        val seen = mutableListOf<SceneTransition>()
        val transition = SceneTransition()
        helper.dispatch({ seen += it }, transition)
        assertEquals(listOf(transition), seen)
    }

    @Test
    fun childIsAlignedOnTheCrossAxisOnceMeasured() {
        val right = object : ItemContent {
            override fun horizontalAlignment() = Expr { HorizontalAlignment.RIGHT }
            override fun verticalAlignment() = Expr { VerticalAlignment.BOTTOM }
        }
        val g = Gallery(1, right).measure()
        val child = cell(3)
        DivViewHelper.alignChild(g, child, 0, 0, 50, 20, false)
        assertTrue(child in g.pendingViews)
        child.measure(makeMeasureSpec(50, EXACTLY), makeMeasureSpec(20, EXACTLY))
        child.layout(0, 0, 50, 20)
        DivViewHelper.flushPendingChildren(g)
        DivViewHelper.alignChild(g, View(activity).apply { measure(makeMeasureSpec(50, EXACTLY), makeMeasureSpec(20, EXACTLY)) }, 0, 0, 50, 20, false)
        assertEquals(listOf("place 0 0 50 20", "place 150 0 200 20", "track true", "bind", "place 75 0 125 20"), g.log)
        assertTrue(g.pendingViews.isEmpty())
        val h = Gallery(0, right).measure()
        DivViewHelper.alignChild(h, child, 0, 0, 50, 20, false)
        assertEquals("place 0 180 50 200", h.log[0])
    }

    @Test
    fun childrenAreBoundAndUnbound() {
        val g = Gallery(1).attach()
        val n = g.view.childCount
        DivViewHelper.resetChildren(g, g.view)
        DivViewHelper.recycleChildren(g, g.view, g.view.Recycler())
        DivViewHelper.recycleAllChildren(g, g.view.Recycler())
        assertEquals(List(n) { listOf("track true", "bind") }.flatten() + List(2 * n) { listOf("track false", "unbind") }.flatten(), g.log)
        g.log.clear()
        DivViewHelper.updateVisibility(g, View(activity), true)
        DivViewHelper.updateVisibility(g, View(activity).apply { setTag(tagId, 1) }, true)
        DivViewHelper.updateVisibility(g, FrameLayout(activity).apply { setTag(tagId, 1) }, true)
        assertEquals(emptyList<String>(), g.log)
    }

    @Test
    fun scrollWaitsForLayoutThenOffsetsTheItem() {
        val g = Gallery(1)
        DivViewHelper.scrollToChildPosition(10, 16, g)
        g.attach()
        assertEquals(16, g.view.layoutManager!!.findViewByPosition(10)!!.top)
        DivViewHelper.scrollToChildPosition(0, 1000, g)
        assertEquals(0, g.view.layoutManager!!.findViewByPosition(0)!!.top)
    }

    @Test
    fun measureSpecsAndSmallHelpers() {
        fun spec(size: Int, mode: Int, used: Int, dimen: Int, max: Int, frac: Boolean = false) =
            DivViewHelper.makeChildMeasureSpec(size, mode, used, dimen, max, frac)
        assertEquals(makeMeasureSpec(30, EXACTLY), spec(100, EXACTLY, 0, 30, 0))
        assertEquals(makeMeasureSpec(0, EXACTLY), spec(100, EXACTLY, 120, -1, 0))
        assertEquals(UNSPECIFIED, spec(100, UNSPECIFIED, 0, -1, 0, true))
        assertEquals(makeMeasureSpec(80, AT_MOST), spec(100, EXACTLY, 0, -2, 80))
        assertEquals(UNSPECIFIED, spec(100, EXACTLY, 0, -2, Int.MAX_VALUE))
        assertEquals(makeMeasureSpec(200, AT_MOST), spec(300, AT_MOST, 0, -3, 200))
        assertEquals(makeMeasureSpec(80, AT_MOST), spec(300, UNSPECIFIED, 0, -3, 80))
        assertEquals(UNSPECIFIED, spec(300, EXACTLY, 0, -4, 80))
        assertEquals("a3b7", DivViewHelper.joinStrings(3, 7, "a", "b"))
        assertEquals("y", DivViewHelper.callIndexedItem(I_2("f"), 2, arrayListOf("x", "y"), 1))
        assertThrows(IllegalArgumentException::class.java) { DivViewHelper.callIndexedItem(I_2("f"), 3, arrayListOf("x"), 0) }
        assertThrows(IndexOutOfBoundsException::class.java) { DivViewHelper.callIndexedItem(I_2("f"), 1, arrayListOf("x"), 1) }
    }
}
