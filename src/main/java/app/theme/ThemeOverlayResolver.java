/*
 * Wraps a context in the theme overlay named by materialThemeOverlay, resolved from the view
 * attributes and default style, then forces the view's own theme attribute on top so it wins over
 * the overlay. The input context is returned as is when no overlay is set or it already carries
 * that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemeOverlayResolver {
    public static final int[] THEME_ATTRS = new int[] {
            android.R.attr.theme,
            androidx.appcompat.R.attr.theme,
    };

    public static final int[] OVERLAY_ATTRS = new int[] {
            com.google.android.material.R.attr.materialThemeOverlay,
    };

    public static Context wrapWithTheme(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray overlayThemeArray = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int overlayThemeResId = overlayThemeArray.getResourceId(0, 0);
        overlayThemeArray.recycle();

        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlayThemeResId;

        if (overlayThemeResId == 0 || alreadyWrapped) {
            return context;
        }

        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, overlayThemeResId);
        TypedArray themeArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
        int frameworkStyleResId = themeArray.getResourceId(0, 0);
        int appCompatStyleResId = themeArray.getResourceId(1, 0);
        themeArray.recycle();

        // The framework theme attribute takes precedence: if both are set, index 0 wins, and the
        // app attribute is used only when the framework one is 0.
        int styleResId = frameworkStyleResId != 0 ? frameworkStyleResId : appCompatStyleResId;
        if (styleResId != 0) {
            themedContext.getTheme().applyStyle(styleResId, true);
        }

        return themedContext;
    }
}
