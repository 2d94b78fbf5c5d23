package app.theme;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayResolverTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static boolean isLight(Context c) {
        TypedValue v = new TypedValue();
        c.getTheme().resolveAttribute(R.attr.isLightTheme, v, true);
        return v.data != 0;
    }

    @Test
    public void overlayThenViewThemeWins() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.Material3.Dark")
                .addAttribute(R.attr.theme, "@style/ThemeOverlay.Material3.Light").build();
        Context wrapped = ThemeOverlayResolver.wrapWithTheme(app, attrs, 0, 0);
        assertEquals(R.style.ThemeOverlay_Material3_Dark, ((ContextThemeWrapper) wrapped).getThemeResId());
        assertTrue(isLight(wrapped));
        // the same overlay is not stacked twice
        assertSame(wrapped, ThemeOverlayResolver.wrapWithTheme(wrapped, attrs, 0, 0));
    }

    @Test
    public void overlayAloneAndNoOverlay() {
        AttributeSet dark = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.Material3.Dark").build();
        assertFalse(isLight(ThemeOverlayResolver.wrapWithTheme(app, dark, 0, 0)));
        assertSame(app, ThemeOverlayResolver.wrapWithTheme(app, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
