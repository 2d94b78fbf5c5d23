/*
 * Stand-in for the monetization library's rate helper: the rate dialog on request, and the review
 * flow on exit (Play's in-app review is not here, so that flow ends at once).
 */
package app.ratedialog

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import services.AppServices

class RateHelper(@JvmField val configuration: AppServices.Configuration, @JvmField val preferences: AppServices.Premium) {
    enum class RateMode { VALIDATE_INTENT, ALL, NONE }

    /** What the rate flow showed. */
    enum class RateUi { NONE, DIALOG, IN_APP_REVIEW }

    /** Told when the rate flow ends. */
    fun interface OnRateFlowCompleteListener {
        fun onRateFlowComplete(reviewUiShown: RateUi)
    }

    /** Shows the rate dialog; the listener is told when it closes. */
    @Suppress("UNUSED_PARAMETER")
    fun show(fm: FragmentManager, theme: Int, source: String?, listener: OnRateFlowCompleteListener?) {
        RateBarDialog().apply {
            if (theme != -1) setStyle(DialogFragment.STYLE_NORMAL, theme)
            onComplete = listener
        }.show(fm, "rate_dialog")
    }

    companion object {
        /** How many review flows were asked for; none can show here. */
        @JvmField var reviewFlowsLaunched = 0

        /** The in-app review cannot be shown here: the flow ends at once. */
        @JvmStatic
        fun launchReviewFlow(activity: Activity, onComplete: () -> Unit) {
            reviewFlowsLaunched++
            onComplete()
        }
    }
}
