package behavior;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

/**
 * Animator callback for a HideBottomViewOnScrollBehavior.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {

    /**
     * Reference to the parent {@link HideBottomViewOnScrollBehavior} to signal animation completion.
     */
    public final HideBottomViewOnScrollBehavior behavior;

    public HideAnimatorListener(final HideBottomViewOnScrollBehavior behavior) {
        this.behavior = behavior;
    }


    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Clears behavior.currentAnimator when the animation ends. Android also calls onAnimationEnd
        // after a cancel. The field is private in material, with no public way to clear it.
        try {
            java.lang.reflect.Field field = HideBottomViewOnScrollBehavior.class.getDeclaredField("currentAnimator");
            field.setAccessible(true);
            field.set(behavior, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
