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

sealed class PhResult<out T> {
    class Success<T>(@JvmField val value: T) : PhResult<T>()

    /** A failure with its cause. */
    class Failure(@JvmField val error: Throwable?) : PhResult<Nothing>()
}

object Retry {
    /** Runs block up to times times until it succeeds, waiting between tries with a growing delay. */
    suspend fun <T> withBackoff(times: Int, initialDelay: Long, maxDelay: Long, factor: Double, block: suspend () -> PhResult<T>): PhResult<T> {
        var wait = initialDelay
        repeat(times - 1) {
            val result = block()
            if (result !is PhResult.Failure) {
                return result
            }
            delay(wait)
            wait = (wait * factor).toLong().coerceAtMost(maxDelay)
        }
        return block()
    }
}

/** Connects the billing client: a success once Google Play answers OK, a failure otherwise. */
suspend fun connect(client: BillingClient): PhResult<Unit> = suspendCancellableCoroutine { cont ->
    client.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            if (cont.isActive) {
                cont.resume(
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) PhResult.Success(Unit)
                    else PhResult.Failure(IllegalStateException(result.debugMessage))
                )
            }
        }

        override fun onBillingServiceDisconnected() {
            if (cont.isActive) {
                cont.resume(PhResult.Failure(IllegalStateException("Billing service disconnected")))
            }
        }
    })
}
