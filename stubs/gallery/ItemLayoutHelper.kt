/*
 * Stand-ins for DivKit's gallery layout helper and the view, item, expression and visibility
 * tracker types it reaches (DivKit is not served). Its default methods are the app's own copies
 * in DivViewHelper.
 */
package gallery

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.layout.DivViewHelper
import app.layout.GalleryDiv

interface ItemLayoutHelper {
    val view: RecyclerView
    val orientation: Int
    val items: List<Item>
    val divView: Host
    val div: GalleryDiv
    val pendingViews: MutableSet<View>

    /** Lays the child out at these bounds (the layout manager's layoutDecoratedWithMargins). */
    fun placeChild(child: View, left: Int, top: Int, right: Int, bottom: Int)

    /** The adapter position of the child, -1 if it has none. */
    fun positionOf(child: View): Int

    fun trackVisibility(child: View, recycled: Boolean) = DivViewHelper.updateVisibility(this, child, recycled)

    fun layoutChild(child: View, left: Int, top: Int, right: Int, bottom: Int, fromPending: Boolean) =
        DivViewHelper.alignChild(this, child, left, top, right, bottom, fromPending)

    object Offsets {
        fun computeOffset(total: Int, size: Int, alignment: GalleryDiv.ItemAlignment): Int = when (alignment) {
            GalleryDiv.ItemAlignment.START -> 0
            GalleryDiv.ItemAlignment.CENTER -> (total - size) / 2
            GalleryDiv.ItemAlignment.END -> total - size
        }
    }
}

/** A gallery item: its div content. */
fun interface Item {
    fun content(): Any?
}

/** The view that shows the divs. */
interface Host {
    val expressionResolver: Resolver
    val div2Component: Component

    fun bindView(item: Item, view: View)

    fun unbindView(view: View)
}

interface Component {
    val visibilityActionTracker: VisibilityTracker
}

fun interface VisibilityTracker {
    fun track(host: Host, view: View?, item: Item)
}

interface Resolver

/** A value that depends on the resolver. */
fun interface Expr<T> {
    fun evaluate(resolver: Resolver): T
}

/** Scrolls once the RecyclerView's next layout has finished (DivKit's doOnLayout). */
class ScrollOnLayoutListener(private val i: Int, private val max: Int, private val helper: ItemLayoutHelper) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        v.post { DivViewHelper.scrollToChildPosition(i, max, helper) }
    }
}
