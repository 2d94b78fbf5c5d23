/*
 * Stand-in for the monetization library's happy-moment coroutine body. After the delay the real one
 * shows the rate dialog or an interstitial; with no ads here it ends the pending happy moment and
 * records it.
 */
package services

import androidx.appcompat.app.AppCompatActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HappyMomentCoroutine(
    private val delayMillis: Long,
    private val services: AppServices,
    private val activity: AppCompatActivity,
    private val theme: Int,
    private val source: String?,
    private val listener: Any?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        scope.launch {
            delay(delayMillis)
            services.session.happyMomentPending = false
            services.analytics.logEvent("happy_moment")
        }
        return Unit
    }
}
