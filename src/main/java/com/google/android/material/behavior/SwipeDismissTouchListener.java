package com.google.android.material.behavior;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SwipeDismissTouchListener implements AccessibilityViewCommand {

    /**
     * Reference to the parent {@link SwipeDismissBehavior}, used to check whether the view may be
     * dismissed and in which direction, and to tell its listener of the dismissal.
     */
    public final SwipeDismissBehavior swipe;

    public SwipeDismissTouchListener(final SwipeDismissBehavior swipe) {
        this.swipe = swipe;
    }


    @Override
    public boolean perform(final View child, final CommandArguments arguments) {
        // When canSwipeDismissView rejects the child, the view is left untouched and false is returned.
        if (this.swipe.canSwipeDismissView(child)) {
            // Whether the view is laid out right-to-left
            final boolean isRtl = child.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            // Determine if the view should be off-screen to the right or left
            final int swipeDirection = swipe.swipeDirection;
            // The view goes left only for start-to-end in RTL or end-to-start in LTR. Every other
            // combination moves it right.
            final boolean isDismissingLeft = (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl)
                    || (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl);

            // For a view 300 pixels wide, the offset is -300 when moving left and +300 when moving
            // right, one full width off its spot.
            final int dismissDistance = isDismissingLeft ? -child.getWidth() : child.getWidth();

            ViewCompat.offsetLeftAndRight(child, dismissDistance);
            // The view is made fully transparent as well as moved, so nothing stays visible at the
            // edge.
            child.setAlpha(0f);
            if (swipe.listener != null) {
                swipe.listener.onDismiss(child);
            }
            return true;
        }
        return false;
    }
}
