/*
 * Stand-in for the monetization library's end of the exit flow, run once the review flow on exit
 * is over: the activity finishes.
 */
package services

import android.app.Activity

class ExitFlowCompletion(private val activity: Activity, private val services: AppServices) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
