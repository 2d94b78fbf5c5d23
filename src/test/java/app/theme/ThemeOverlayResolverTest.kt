/*
 * Checks how view attributes turn a context into a themed one. The materialThemeOverlay style
 * becomes the wrapper's theme, and the view's own theme attribute is applied on top of it. A
 * context that already carries the overlay is returned as it is. Attributes without an overlay
 * leave the context unwrapped.
 */
package app.theme

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ThemeOverlayResolverTest {
    private val app = RuntimeEnvironment.getApplication()
    // Reads isLightTheme from the context's theme; non-zero data means light.
    private fun Context.isLight() = TypedValue().also { theme.resolveAttribute(R.attr.isLightTheme, it, true) }.data != 0
    private fun attrs(theme: String?) = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.materialThemeOverlay, "@style/ThemeOverlay.Material3.Dark")
        .apply { if (theme != null) addAttribute(R.attr.theme, theme) }.build()
    private fun wrap(c: Context, a: AttributeSet) = ThemeOverlayResolver.wrapWithTheme(c, a, 0, 0)

    @Test
    fun overlayThenViewTheme() {
        val attrs = attrs("@style/ThemeOverlay.Material3.Light")
        val wrapped = wrap(app, attrs)
        assertEquals(R.style.ThemeOverlay_Material3_Dark, (wrapped as ContextThemeWrapper).themeResId)
        assertTrue(wrapped.isLight())
        assertSame(wrapped, wrap(wrapped, attrs)) // not stacked twice
        assertFalse(wrap(app, attrs(null)).isLight())
        assertSame(app, wrap(app, Robolectric.buildAttributeSet().build()))
    }
}
