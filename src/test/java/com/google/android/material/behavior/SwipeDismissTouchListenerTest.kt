/*
 * Checks the dismiss command. perform moves the view one width off screen in the swipe direction,
 * sets alpha to 0 and calls the dismiss listener. If the behavior refuses the view, the view stays
 * untouched. The dismiss helper lays out a fresh 300-pixel view each time.
 */
package com.google.android.material.behavior

import android.content.pm.ApplicationInfo
import android.view.View
import android.view.View.*
import com.google.android.material.behavior.SwipeDismissBehavior.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class SwipeDismissTouchListenerTest {
    // Without the RTL support flag, a view's RTL layout direction resolves as LTR, so the RTL case
    // could not be told apart.
    private val app = RuntimeEnvironment.getApplication().apply { applicationInfo.flags = applicationInfo.flags or ApplicationInfo.FLAG_SUPPORTS_RTL }

    /** Left edge and alpha after the command, or null if refused. */
    private fun dismiss(behavior: SwipeDismissBehavior<View>, swipe: Int, direction: Int): Pair<Int, Float>? {
        behavior.setSwipeDirection(swipe)
        val v = View(app).apply { layoutDirection = direction; measure(0, 0); layout(0, 0, 300, 50) }
        return if (SwipeDismissTouchListener(behavior).perform(v, null)) v.left to v.alpha else null.also { assertEquals(0 to 1f, v.left to v.alpha) }
    }

    @Test
    fun movesOneWidthOffByDirectionAndTellsTheListenerUnlessRefused() {
        val dismissed = mutableListOf<View>()
        val b = SwipeDismissBehavior<View>().apply { listener = object : OnDismissListener {
            override fun onDismiss(view: View) { dismissed += view }
            override fun onDragStateChanged(state: Int) {}
        } }
        // End-to-start in LTR and start-to-end in RTL both point left, hence -300; start-to-end in
        // LTR goes right, to 300.
        assertEquals(-300 to 0f, dismiss(b, SWIPE_DIRECTION_END_TO_START, LAYOUT_DIRECTION_LTR))
        assertEquals(-300 to 0f, dismiss(b, SWIPE_DIRECTION_START_TO_END, LAYOUT_DIRECTION_RTL))
        assertEquals(300 to 0f, dismiss(b, SWIPE_DIRECTION_START_TO_END, LAYOUT_DIRECTION_LTR))
        assertEquals(3, dismissed.size)
        val refusing = object : SwipeDismissBehavior<View>() { override fun canSwipeDismissView(view: View) = false }
        assertNull(dismiss(refusing, SWIPE_DIRECTION_ANY, LAYOUT_DIRECTION_LTR))
    }
}
