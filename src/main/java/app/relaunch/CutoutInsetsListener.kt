package app.relaunch

import android.view.View
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity

/**
 * Re-anchors the close button when a display cutout overlaps it.
 *
 * @property activity RelaunchPremiumActivity whose close button is adjusted.
 */
class CutoutInsetsListener(
    val activity: RelaunchPremiumActivity
): View.OnApplyWindowInsetsListener{

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // prevent repeated calls

        activity.buttonClose.setOnApplyWindowInsetsListener(null)
        // With no cutout, the layout is left unchanged.
        insets.displayCutout?.let {
            // Only the first cutout rectangle is compared against the button's current bounds.
            if (it.boundingRects.isNotEmpty() && it.boundingRects[0].intersects(
                    activity.buttonClose.left, activity.buttonClose.top,
                    activity.buttonClose.right, activity.buttonClose.bottom
                )
            ) {

                // re-anchor the close button if cutout is detected and close button is under cutout area
                (activity.buttonClose.layoutParams as ConstraintLayout.LayoutParams).let { lp ->
                    if (it.boundingRects[0].left == 0) {
                        // cutout touches the left edge
                        lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                        // Only one of rightToRight and leftToLeft points at the parent; the other is cleared.
                        lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                    } else {
                        // cutout is away from the left edge
                        lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        lp.rightToRight = ConstraintLayout.LayoutParams.UNSET

                    }
                    // Reassigning the params makes the new anchors take effect.
                    activity.buttonClose.layoutParams = lp
                }
            }
        }
        // The insets are passed on unchanged.
        return insets
    }
}
