/*
 * Checks that ending the hide animation makes the listener clear the behavior's currentAnimator,
 * which slideDown had set. The field is private, so it is read by reflection before and after.
 */
package behavior

import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class HideAnimatorListenerTest {
    @Test
    fun animationEndForgetsTheBehaviorsAnimator() {
        val behavior = HideBottomViewOnScrollBehavior<View>()
        behavior.slideDown(View(RuntimeEnvironment.getApplication()))
        val current = HideBottomViewOnScrollBehavior::class.java.getDeclaredField("currentAnimator").apply { isAccessible = true }
        assertNotNull(current.get(behavior))
        HideAnimatorListener(behavior).onAnimationEnd(null)
        assertNull(current.get(behavior))
    }
}
