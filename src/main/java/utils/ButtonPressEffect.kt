/*
 * Scales a view to 95 percent over 80 ms when a touch starts, and back to full size over 80 ms
 * when the touch ends or is cancelled.
 */
package utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Shrinks the view a little while it is pressed; the click itself still goes through. */
@SuppressLint("ClickableViewAccessibility")
class ButtonPressEffect(view: View) {
    init {
        // This replaces any touch listener the view already had, and a later setOnTouchListener on
        // the view removes the effect.
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(80).start()
                // ACTION_CANCEL covers a parent, such as a scrolling list, taking over the
                // gesture. Without it the view would stay shrunk.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
            }
            // false leaves the event unconsumed, so the view's own handling still runs and
            // performs the click.
            false
        }
    }
}
