/*
 * Bundles small callback implementations with static layout helpers for a RecyclerView gallery
 * reached through ItemLayoutHelper. The instance methods forward to library factories, run simple
 * validation checks, log failures through Timber and hand scene transitions to their listener. The
 * companion functions scroll the gallery's recycler view to a position, build child measure specs
 * and align each laid-out child on the cross axis. alignChild and flushPendingChildren share the
 * helper's pendingViews set. A child measured as zero on the cross axis is placed unaligned and
 * queued. Flushing passes each queued view back to layoutChild with fromPending true and then
 * clears the set.
 */
package app.layout

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.applovin.exoplayer2.ab
import com.applovin.exoplayer2.g as ExoBundleable
import com.google.android.gms.internal.measurement.Arguments
import com.google.android.gms.internal.measurement.NamedFunction
import com.google.android.gms.tasks.OnFailureListener
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import errors.ReportedError
import gallery.ItemLayoutHelper
import gallery.ScrollOnLayoutListener
import timber.log.Timber
import transitions.SceneTransition
import validation.ErrorReporting
import validation.ListValidator
import validation.ValueValidator

class DivViewHelper(val kind: Int) : ListValidator<Any>, ValueValidator<Long>,
    ExoBundleable.a<ExoBundleable>, com.applovin.exoplayer2.e.l,
    ErrorReporting.Logger, OnFailureListener, SceneTransition.Notifier {

    /**
     * Ignores the URI and the response headers and returns the same extractor array that
     * createExtractors gives.
     */
    override fun a(uri: Uri, map: Map<String, List<String>>): Array<com.applovin.exoplayer2.e.h> =
        createExtractors()

    /**
     * Zero and positive values pass; any negative Long fails.
     */
    override fun isValueValid(value: Long): Boolean = value >= 0L

    // Reported errors are ignored.
    override fun log(error: ReportedError) {}

    override fun createExtractors(): Array<com.applovin.exoplayer2.e.h> = com.applovin.exoplayer2.e.i.e.a.createExtractors()

    override fun fromBundle(bundle: Bundle): ExoBundleable = ab.g.fromBundle(bundle)

    /**
     * A list passes only when it holds at least one element, so an empty list fails.
     */
    override fun isValid(list: List<Any>): Boolean {
        return list.size >= 1
    }

    override fun onFailure(it: Exception) {
        // Failures are logged as errors under the PremiumHelper tag and are not rethrown.
        Timber.tag("PremiumHelper").e(it)
    }

    /**
     * The transition goes straight to the listener on the calling thread, with no queueing.
     */
    override fun dispatch(listener: SceneTransition.Listener, transition: SceneTransition) {
        listener.handle(transition)
    }

    companion object {
        /**
         * Appends value, separator and number to prefix; for example, prefix "item", value 3,
         * separator ":" and number 7 give "item3:7".
         */
        @JvmStatic
        fun joinStrings(value: Int, number: Int, prefix: String, separator: String): String = StringBuilder(prefix).append(value).append(separator).append(number).toString()

        /**
         * Before layout, or while a layout is pending, a ScrollOnLayoutListener gets the same
         * arguments and the scroll waits for the next layout. Otherwise position 0 scrolls back by
         * max on both axes. Any other position is searched from the origin one viewport at a time,
         * and the found child is then scrolled so that its start lies past the padding by about
         * max.
         */
        @JvmStatic
        fun scrollToChildPosition(i: Int, max: Int, view: ItemLayoutHelper) {
            val recyclerView = view.view

            if (!ViewCompat.isLaidOut(recyclerView) || recyclerView.isLayoutRequested) {
                recyclerView.addOnLayoutChangeListener(ScrollOnLayoutListener(i, max, view))
                return
            }

            if (i == 0) {
                recyclerView.scrollBy(-max, -max)
                return
            }

            // Cancels the current scrollX and scrollY so that the search below starts from the
            // origin.
            recyclerView.scrollBy(-recyclerView.scrollX, -recyclerView.scrollY)
            var child = recyclerView.layoutManager?.findViewByPosition(i)
            val layoutHelper = OrientationHelper.createOrientationHelper(recyclerView.layoutManager, view.orientation)
            // Each pass requests a layout and looks the child up again; if the child is still not
            // attached, it scrolls forward by one full width and height. The loop ends once
            // neither axis can scroll further toward the end.
            while (child == null && (recyclerView.canScrollVertically( /*direction*/ 1) || recyclerView.canScrollHorizontally( /*direction*/ 1))) {
                recyclerView.layoutManager?.requestLayout()
                child = recyclerView.layoutManager?.findViewByPosition(i)
                if (child != null) {
                    break
                }

                recyclerView.scrollBy(recyclerView.width, recyclerView.height)
            }
            // The position was not found before the end of the content, so no final adjustment is
            // made.
            if (child == null) {
                return
            }

            val decoratedStart = layoutHelper.getDecoratedStart(child)
            val paddingStart = layoutHelper.startAfterPadding
            val marginLayoutParams = child.layoutParams
            // For example, decoratedStart = 300, paddingStart = 20, max = 16 and marginStart = 8
            // give 300 - 20 - 16 + 8 = 272.
            val offset = decoratedStart - paddingStart - max + if (marginLayoutParams is ViewGroup.MarginLayoutParams) marginLayoutParams.marginStart else 0
            // The same offset is given for both axes; RecyclerView applies only the part for an
            // axis its layout manager can scroll.
            recyclerView.scrollBy(offset, offset)
        }

        /**
         * Reports every currently attached child of recyclerView to trackVisibility as not
         * recycled.
         */
        @JvmStatic
        fun resetChildren(divView: ItemLayoutHelper, recyclerView: RecyclerView) {

            recyclerView.let { rv ->
                for (i in 0 until rv.childCount) {
                    divView.trackVisibility(rv.getChildAt(i), /*recycled*/ false)
                }
                return
            }
        }

        /**
         * Makes the same pass as resetChildren but reports each child as recycled.
         */
        @JvmStatic
        fun recycleChildren(divView: ItemLayoutHelper, recyclerView: RecyclerView, recycler: RecyclerView.Recycler) {
            recyclerView.let { rv ->
                for (i in 0 until rv.childCount) {
                    divView.trackVisibility(rv.getChildAt(i), /*recycled*/ true)
                }
                return
            }
        }

        /**
         * Places a child at the given bounds, shifted on the cross axis by its item's own
         * alignment or, when the item gives none, by the gallery's item alignment.
         */
        @JvmStatic
        fun alignChild(divView: ItemLayoutHelper, view: View, left: Int, top: Int, right: Int, bottom: Int, fromPending: Boolean) {
            // The item index comes from the view's tag. A missing tag, a non-Int tag or an
            // out-of-range index makes runCatching fail, which leaves itemContent null so that the
            // default alignment applies.
            val result = runCatching {
                divView.items[view.getTag(R.id.div_view_visual_item_id) as Int].content()
            }

            val success = result.getOrNull()
            val itemContent: ItemContent? = success as ItemContent?

            val resolver = divView.divView.expressionResolver
            val defaultAlignment = divView.div.itemAlignment
            val orientation = divView.orientation
            // A child with zero measured size on the cross axis can't be aligned yet. It is placed
            // as given and queued in pendingViews, unless this call comes from the pending flush
            // itself.
            if (orientation == RecyclerView.VERTICAL && view.measuredWidth == 0 || orientation == RecyclerView.HORIZONTAL && view.measuredHeight == 0) {
                divView.placeChild(view, left, top, right, bottom)
                if (!fromPending) {
                    divView.pendingViews.add(view)
                }
                return
            }

            // Only the cross axis is aligned: a vertical gallery shifts horizontally, a horizontal
            // one vertically, within the parent's size minus padding.
            val horizontalOffset = if (orientation == RecyclerView.VERTICAL) {
                val horizontal = itemContent?.horizontalAlignment()
                val resolve = horizontal?.evaluate(resolver)
                // The item's horizontal alignment maps to gallery terms, LEFT to START and RIGHT
                // to END. When it is absent or evaluates to null, the gallery default is evaluated
                // instead.
                val alignment = when (resolve) {
                    null -> {
                        null
                    }

                    HorizontalAlignment.LEFT -> {
                        GalleryDiv.ItemAlignment.START
                    }

                    HorizontalAlignment.CENTER -> {
                        GalleryDiv.ItemAlignment.CENTER
                    }

                    HorizontalAlignment.RIGHT -> {
                        GalleryDiv.ItemAlignment.END
                    }
                } ?: defaultAlignment.evaluate(resolver)
                // computeOffset receives the inner width, which is the measured width minus left
                // and right padding, and the child's width, right - left.
                ItemLayoutHelper.Offsets.computeOffset(
                    divView.view.measuredWidth - divView.view.paddingLeft - divView.view.paddingRight, right - left, alignment
                )
            } else {
                0
            }

            val verticalOffset: Int = if (orientation == RecyclerView.HORIZONTAL) {
                val vertical = itemContent?.verticalAlignment()
                val resolve = vertical?.evaluate(resolver)
                val alignment = when (resolve) {
                    null -> {
                        null
                    }

                    // BASELINE has no gallery counterpart, so it is treated like TOP and maps to
                    // START.
                    VerticalAlignment.TOP, VerticalAlignment.BASELINE -> {
                        GalleryDiv.ItemAlignment.START
                    }

                    VerticalAlignment.CENTER -> {
                        GalleryDiv.ItemAlignment.CENTER
                    }

                    VerticalAlignment.BOTTOM -> {
                        GalleryDiv.ItemAlignment.END
                    }
                } ?: defaultAlignment.evaluate(resolver)
                ItemLayoutHelper.Offsets.computeOffset(
                    divView.view.measuredHeight - divView.view.paddingTop - divView.view.paddingBottom, bottom - top, alignment
                )
            } else {
                0
            }
            // At most one of the two offsets is non-zero, so the child moves only across the
            // scroll axis.
            divView.placeChild(view, left + horizontalOffset, top + verticalOffset, right + horizontalOffset, bottom + verticalOffset)


            // After an aligned placement the child is reported visible. During a flush
            // pendingViews is left as it is, because flushPendingChildren clears it after its
            // loop.
            divView.trackVisibility(view, false)
            if (!fromPending) {
                divView.pendingViews.remove(view)
            }
        }

        /**
         * Lays out each queued view again at its current bounds with fromPending true, then
         * empties the set.
         */
        @JvmStatic
        fun flushPendingChildren(divView: ItemLayoutHelper) {
            val pending: Set<View> = divView.pendingViews
            pending.forEach { divView.layoutChild(it, it.left, it.top, it.right, it.bottom, true) }
            divView.pendingViews.clear()
        }

        /**
         * Reports every child of the helper's own recycler view as recycled.
         */
        @JvmStatic
        fun recycleAllChildren(divView: ItemLayoutHelper, recycler: RecyclerView.Recycler) {
            divView.view.let { rv ->
                for (i in 0 until rv.childCount) {
                    divView.trackVisibility(rv.getChildAt(i), /*recycled*/ true)
                }
                return
            }
        }

        /**
         * Builds a child measure spec from the parent's size and mode, the space already used and
         * the child's requested dimension. dimen caps the wrap-style cases, and a dimen of
         * Int.MAX_VALUE means no cap. The remaining size never drops below zero: size 100 with
         * sizeUsed 120 gives 0.
         */
        @JvmStatic
        fun makeChildMeasureSpec(size: Int, mode: Int, sizeUsed: Int, childDimen: Int, dimen: Int, hasFracDimen: Boolean): Int {
            val spec: Int
            val resultSize = (size - sizeUsed).coerceAtLeast(0)

            // A non-negative size is exact; MATCH_PARENT fills what remains; WRAP_CONTENT is
            // bounded by dimen.
            if (childDimen in 0..Int.MAX_VALUE) {
                spec = View.MeasureSpec.makeMeasureSpec(childDimen, View.MeasureSpec.EXACTLY)
            } else if (childDimen == ViewGroup.LayoutParams.MATCH_PARENT) {
                // With mode UNSPECIFIED a fractional dimension gets no size hint.
                if (hasFracDimen && mode == View.MeasureSpec.UNSPECIFIED) {
                    spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                } else {
                    spec = View.MeasureSpec.makeMeasureSpec(resultSize, mode)
                }
            } else if (childDimen == ViewGroup.LayoutParams.WRAP_CONTENT) {
                spec = if (dimen == Int.MAX_VALUE) {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                } else {
                    View.MeasureSpec.makeMeasureSpec(dimen, View.MeasureSpec.AT_MOST)
                }
            } else if (childDimen == -3) {
                spec = if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.EXACTLY) {
                    View.MeasureSpec.makeMeasureSpec(resultSize.coerceAtMost(dimen), View.MeasureSpec.AT_MOST)
                } else if (dimen == Int.MAX_VALUE) {
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                } else {
                    View.MeasureSpec.makeMeasureSpec(dimen, View.MeasureSpec.AT_MOST)
                }
            } else {
                // Any other negative dimension gets an UNSPECIFIED spec of size 0.
                spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            }
            return spec
        }

        /**
         * Works on v's adapter position and its first child; a view with no position, one that
         * isn't a ViewGroup, or one without children is left unchanged.
         */
        @JvmStatic
        fun updateVisibility(divView: ItemLayoutHelper, v: View, visible: Boolean) {
            val position = divView.positionOf(v)
            if (position == -1) {
                return
            }

            var viewGroup = v as? ViewGroup ?: return
            val child = if (viewGroup.childCount <= 0) null else (viewGroup.getChildAt(0) ?: throw IndexOutOfBoundsException())
            if (child == null) {
                return
            }

            val item = divView.items[position]
            if (visible) {
                val tracker = divView.divView.div2Component.visibilityActionTracker
                tracker.track(divView.divView, null, item)
                divView.divView.unbindView(child)
                return
            }

            val tracker2 = divView.divView.div2Component.visibilityActionTracker
            tracker2.track(divView.divView, child, item)
            divView.divView.bindView(item, child)
        }

        /**
         * Checks the argument count against the function's name through Arguments.checkCount, then
         * returns the element at index; an index outside args throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun callIndexedItem(function: NamedFunction, count: Int, args: ArrayList<*>, index: Int): Any? {
            Arguments.checkCount(function.name, count, args)
            return args[index]
        }
    }
}
