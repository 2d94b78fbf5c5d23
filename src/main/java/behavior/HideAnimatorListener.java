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
        // Clears behavior.j when the animation ends. Android also calls onAnimationEnd after a
        // cancel.
        behavior.j = null;
    }
}
