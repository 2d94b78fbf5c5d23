/*
 * Stand-ins for the monetization library's result type, its retry helper and its billing connect
 * call (the library is not rebuilt). The connect call uses the real Play Billing client, which
 * cannot reach Google Play here and so fails.
 */
package com.zipoapps.premiumhelper.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

sealed class Z_2<out T> {
    class Success<T>(@JvmField val value: T) : Z_2<T>()

    /** A failure with its cause b. */
    class b_2(@JvmField val b: Throwable?) : Z_2<Nothing>()
}

object a0_2 {
    /** Runs block up to times times until it succeeds, waiting between tries with a growing delay. */
    suspend fun <T> o(times: Int, initialDelay: Long, maxDelay: Long, factor: Double, block: suspend () -> Z_2<T>): Z_2<T> {
        var wait = initialDelay
        repeat(times - 1) {
            val result = block()
            if (result !is Z_2.b_2) {
                return result
            }
            delay(wait)
            wait = (wait * factor).toLong().coerceAtMost(maxDelay)
        }
        return block()
    }
}

/** Connects the billing client: a success once Google Play answers OK, a failure otherwise. */
suspend fun connect(client: BillingClient): Z_2<Unit> = suspendCancellableCoroutine { cont ->
    client.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            if (cont.isActive) {
                cont.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) Z_2.Success(Unit)
                    else Z_2.b_2(IllegalStateException(result.debugMessage))
                )
            }
        }

        override fun onBillingServiceDisconnected() {
            if (cont.isActive) {
                cont.resume(Z_2.b_2(IllegalStateException("Billing service disconnected")))
            }
        }
    })
}
