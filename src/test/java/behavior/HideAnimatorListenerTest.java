package behavior;

import static org.junit.Assert.*;

import android.view.View;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HideAnimatorListenerTest {
    @Test
    public void animationEndForgetsTheBehaviorsAnimator() throws Exception {
        HideBottomViewOnScrollBehavior<View> behavior = new HideBottomViewOnScrollBehavior<>();
        behavior.slideDown(new View(RuntimeEnvironment.getApplication()));
        Field current = HideBottomViewOnScrollBehavior.class.getDeclaredField("currentAnimator");
        current.setAccessible(true);
        assertNotNull(current.get(behavior));
        new HideAnimatorListener(behavior).onAnimationEnd(null);
        assertNull(current.get(behavior));
    }
}
