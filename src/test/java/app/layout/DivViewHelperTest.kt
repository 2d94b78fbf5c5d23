/*
 * Tests DivViewHelper's gallery layout helpers with a fake Gallery that plays every role the
 * helper calls back into and records each place, bind, unbind and track call as text in log. A
 * real RecyclerView with a linear layout manager and a 20-item adapter, measured at 200 x 200,
 * gives the helper real children tagged with their positions. The tests compare the log with the
 * expected order of calls and check scroll offsets, child measure specs and small string and list
 * helpers.
 */
package app.layout

import android.app.Activity
import android.net.Uri
import android.os.*
import android.view.*
import android.view.View.MeasureSpec.*
import android.widget.FrameLayout
import androidx.recyclerview.widget.*
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.applovin.exoplayer2.ab
import com.google.android.gms.internal.measurement.NamedFunction
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import gallery.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import timber.log.Timber
import transitions.SceneTransition

@RunWith(RobolectricTestRunner::class)
class DivViewHelperTest {
    private val helper = DivViewHelper(0)
    private val d = DivViewHelper.Companion
    private val ctx = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tagId = R.id.div_view_visual_item_id

    /**
     * An orientation of 1 is LinearLayoutManager.VERTICAL and 0 is HORIZONTAL, so the cross axis
     * is horizontal for 1 and vertical for 0.
     */
    private inner class Gallery(override val orientation: Int, content: ItemContent? = null) :
        ItemLayoutHelper, Host, Component, VisibilityTracker {
        val log = mutableListOf<String>()
        override val view = RecyclerView(ctx)
        override val items = List(20) { Item { content } }
        /**
         * divView, div2Component and visibilityActionTracker all return the Gallery itself, so
         * every callback the helper makes lands in the same log.
         */
        override val divView get() = this
        override val div = object : GalleryDiv { override val itemAlignment = Expr { GalleryDiv.ItemAlignment.CENTER } }
        override val pendingViews = mutableSetOf<View>()
        override val expressionResolver = object : Resolver {}
        override val div2Component get() = this
        override val visibilityActionTracker get() = this
        override fun placeChild(child: View, l: Int, t: Int, r: Int, b: Int) { log += "place $l $t $r $b" }
        /**
         * Views without a position tag map to -1.
         */
        override fun positionOf(child: View) = child.getTag(tagId) as? Int ?: -1
        override fun track(host: Host, view: View?, item: Item) { log += "track ${view != null}" }
        override fun bindView(item: Item, view: View) { log += "bind" }
        override fun unbindView(view: View) { log += "unbind" }

        init {
            view.layoutManager = LinearLayoutManager(ctx, orientation, false)
            view.adapter = object : RecyclerView.Adapter<ViewHolder>() {
                override fun getItemCount() = 20
                override fun onCreateViewHolder(p: ViewGroup, t: Int) = object : ViewHolder(cell(-1)) {}
                // Each bound cell is tagged with its adapter position, which positionOf reads
                // back.
                override fun onBindViewHolder(h: ViewHolder, i: Int) = h.itemView.setTag(tagId, i)
            }
            // The RecyclerView is measured once at 200 x 200, so the helper sees that size before
            // any layout.
            view.measure(exactly(200), exactly(200))
        }
    }

    private fun exactly(size: Int) = makeMeasureSpec(size, EXACTLY)

    /**
     * Builds a 50 x 50 cell with one child view, tagged with the given position.
     */
    private fun cell(tag: Int) = FrameLayout(ctx).apply {
        addView(View(ctx)); layoutParams = RecyclerView.LayoutParams(50, 50); setTag(tagId, tag)
    }

    @Test
    fun validatorsFactoriesAndCallbacks() {
        assertTrue(!helper.isValid(emptyList()) && helper.isValid(listOf(1)) && helper.isValueValid(0) && !helper.isValueValid(-1))
        assertEquals("com.applovin.exoplayer2.e.i.e", helper.a(Uri.EMPTY, emptyMap()).single().javaClass.name)
        assertTrue(helper.fromBundle(Bundle()) is ab)
        val seen = mutableListOf<Any?>()
        // The planted tree records each log tag so that onFailure's tag can be checked, and it is
        // uprooted straight away.
        Timber.plant(object : Timber.Tree() { override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { seen += tag } })
        helper.onFailure(IllegalStateException("x"))
        Timber.uprootAll()
        val transition = SceneTransition()
        // dispatch hands the transition to the callback, so seen ends up holding the logging tag
        // and then the transition.
        helper.dispatch({ seen += it }, transition)
        assertEquals(listOf("PremiumHelper", transition), seen)
    }

    @Test
    fun childAlignedOnCrossAxisOnceMeasured() {
        val content = object : ItemContent {
            override fun horizontalAlignment() = Expr { HorizontalAlignment.RIGHT }
            override fun verticalAlignment() = Expr { VerticalAlignment.BOTTOM }
        }
        val g = Gallery(1, content)
        val child = cell(3)
        // The child is not measured yet, so it is placed at the given bounds unaligned and kept
        // pending.
        d.alignChild(g, child, 0, 0, 50, 20, false)
        child.measure(exactly(50), exactly(20))
        child.layout(0, 0, 50, 20)
        // Flushing re-places the laid-out child right-aligned at 200 - 50 = 150, then tracks and
        // binds it. The untagged view that follows falls back to the gallery's CENTER alignment at
        // (200 - 50) / 2 = 75.
        d.flushPendingChildren(g)
        d.alignChild(g, View(ctx).apply { measure(exactly(50), exactly(20)) }, 0, 0, 50, 20, false)
        assertEquals(listOf("place 0 0 50 20", "place 150 0 200 20", "track true", "bind", "place 75 0 125 20"), g.log)
        assertTrue(g.pendingViews.isEmpty())
        val h = Gallery(0, content)
        d.alignChild(h, child, 0, 0, 50, 20, false)
        // In the horizontal gallery the cross axis is vertical, so bottom alignment puts the top
        // at 200 - 20 = 180.
        assertEquals("place 0 180 50 200", h.log[0])
    }

    @Test
    fun scrollAfterLayoutAndChildBinding() {
        val g = Gallery(1)
        g.view.requestLayout()
        // The scroll is requested before the view is attached; after layout, item 10 sits 16
        // pixels from the top.
        d.scrollToChildPosition(10, 16, g)
        ctx.setContentView(g.view, ViewGroup.LayoutParams(200, 200))
        shadowOf(Looper.getMainLooper()).idle()
        val lm = g.view.layoutManager!!
        assertEquals(16, lm.findViewByPosition(10)!!.top)
        d.resetChildren(g, g.view)
        d.recycleChildren(g, g.view, g.view.Recycler())
        d.recycleAllChildren(g, g.view.Recycler())
        val n = g.view.childCount
        // resetChildren tracks and binds each of the n children. recycleChildren and
        // recycleAllChildren each untrack and unbind them all, which gives 2n pairs.
        assertEquals(List(n) { "track true,bind" } + List(2 * n) { "track false,unbind" }, g.log.chunked(2).map { it.joinToString(",") })
        g.log.clear()
        // None of these three views leads to a track or bind call.
        listOf(View(ctx), View(ctx).apply { setTag(tagId, 1) }, FrameLayout(ctx).apply { setTag(tagId, 1) }).forEach { d.updateVisibility(g, it, true) }
        assertEquals(emptyList<String>(), g.log)
        d.scrollToChildPosition(0, 1000, g)
        // An offset of 1000 on item 0 cannot scroll past the start of the list, so item 0 stays at
        // top 0.
        assertEquals(0, lm.findViewByPosition(0)!!.top)
    }

    @Test
    fun measureSpecsAndSmallHelpers() {
        fun spec(s: Int, m: Int, u: Int, c: Int, x: Int, f: Boolean = false) = d.makeChildMeasureSpec(s, m, u, c, x, f)
        val at = { s: Int -> makeMeasureSpec(s, AT_MOST) }
        // An exact child size of 30 gives EXACTLY 30. Match-parent with 120 used of 100 gives
        // EXACTLY 0, not a negative size. Wrap-content gives AT_MOST the 80 limit, but
        // Int.MAX_VALUE as the limit gives UNSPECIFIED. -3 gives AT_MOST 200 under an AT_MOST
        // parent and AT_MOST 80 under UNSPECIFIED, and -4 gives UNSPECIFIED.
        assertEquals(listOf(exactly(30), exactly(0), UNSPECIFIED, at(80), UNSPECIFIED, at(200), at(80), UNSPECIFIED),
            listOf(spec(100, EXACTLY, 0, 30, 0), spec(100, EXACTLY, 120, -1, 0), spec(100, UNSPECIFIED, 0, -1, 0, true),
                spec(100, EXACTLY, 0, -2, 80), spec(100, EXACTLY, 0, -2, Int.MAX_VALUE), spec(300, AT_MOST, 0, -3, 200),
                spec(300, UNSPECIFIED, 0, -3, 80), spec(300, EXACTLY, 0, -4, 80)))
        // Each string is placed before its number, so 3, 7, "a" and "b" give "a3b7".
        assertEquals("a3b7", d.joinStrings(3, 7, "a", "b"))
        assertEquals("y", d.callIndexedItem(NamedFunction("f"), 2, arrayListOf("x", "y"), 1))
        // A count of 3 against a one-element list throws IllegalArgumentException, while a count
        // of 1 with index 1 gets past that check and fails with IndexOutOfBoundsException.
        assertThrows(IllegalArgumentException::class.java) { d.callIndexedItem(NamedFunction("f"), 3, arrayListOf("x"), 0) }
        assertThrows(IndexOutOfBoundsException::class.java) { d.callIndexedItem(NamedFunction("f"), 1, arrayListOf("x"), 1) }
    }
}
