package com.google.android.material.behavior;

import static org.junit.Assert.*;

import android.content.pm.ApplicationInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeDismissTouchListenerTest {
    private View view(int direction) {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        View v = new View(RuntimeEnvironment.getApplication());
        v.setLayoutDirection(direction);
        v.measure(0, 0);
        v.layout(0, 0, 300, 50);
        return v;
    }

    private int dismiss(int swipe, int layoutDirection) {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(swipe);
        View v = view(layoutDirection);
        assertTrue(new SwipeDismissTouchListener(behavior).perform(v, null));
        assertEquals(0f, v.getAlpha(), 0f);
        return v.getLeft();
    }

    @Test
    public void movesOneWidthOffByDirection() {
        assertEquals(-300, dismiss(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START, View.LAYOUT_DIRECTION_LTR));
        assertEquals(-300, dismiss(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_RTL));
        assertEquals(300, dismiss(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, View.LAYOUT_DIRECTION_LTR));
        assertEquals(300, dismiss(SwipeDismissBehavior.SWIPE_DIRECTION_ANY, View.LAYOUT_DIRECTION_RTL));
    }

    @Test
    public void rejectedViewStaysPut() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>() {
            @Override
            public boolean canSwipeDismissView(View view) {
                return false;
            }
        };
        View v = view(View.LAYOUT_DIRECTION_LTR);
        assertFalse(new SwipeDismissTouchListener(behavior).perform(v, null));
        assertEquals(0, v.getLeft());
        assertEquals(1f, v.getAlpha(), 0f);
    }
}
