/*
 * Wraps one target object whose type depends on the constructor used, and each accessor casts
 * target to the type it expects. The secondary constructors build a billing client with pending
 * purchases enabled (kind 4) or a Crashlytics settings file in the storage directory (kind 7). A
 * bare kind gives a LogSink when it is 2 and a main-looper async Handler otherwise. An accessor
 * called on an instance holding another type fails its cast with ClassCastException.
 */
package app.settings

import adformat.AdFormatType
import ads.AdRequestFactory
import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.arch.core.util.Function
import androidx.core.os.HandlerCompat
import androidx.fragment.app.Fragment
import billing.BillingHolder
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.ads.HL
import com.google.android.gms.internal.ads.pL
import com.zipoapps.premiumhelper.util.PhResult
import com.zipoapps.premiumhelper.util.Retry
import com.zipoapps.premiumhelper.util.connect
import dagger.internal.Preconditions
import factory.InstanceFactory
import factory.SessionHandle
import java.io.File
import java.io.FileInputStream
import javax.inject.Provider
import logs.LogSink
import org.json.JSONObject
import scope.ScopeHolder
import session.SessionInfo
import storage.StorageLocation
import streams.StreamUtils

class CachedSettingsLoader(@JvmField val target: Any, @JvmField val kind: Int) :
    Provider<Any>, InstanceFactory, Function<Void?, Any>, pL {

    constructor(application: Application, listener: PurchasesUpdatedListener) : this(
        BillingClient.newBuilder(application).setListener(listener).enablePendingPurchases().build(), 4
    )

    constructor(storage: StorageLocation) : this(File(storage.directory, "com.crashlytics.settings.json"), 7)

    constructor(kind: Int) : this(
        when (kind) {
            2 -> LogSink()
            else -> HandlerCompat.createAsync(Looper.getMainLooper())
        },
        kind
    )

    override fun create(): Any = SessionHandle(target as SessionInfo)

    /**
     * The connection attempts go through Retry.withBackoff. A Failure result becomes an
     * IllegalStateException carrying the error's message, which reads "null" when there is no
     * error.
     */
    suspend fun connectBilling(): BillingClient {
        val billingClient = target as BillingClient
        // A client for which isReady() is true is returned as is, without another connect attempt.
        if (billingClient.isReady) {
            return billingClient
        }
        val result = Retry.withBackoff(10, 100L, 500L, 2.0) {
            connect(billingClient)
        }
        if (result is PhResult.Failure) {
            throw IllegalStateException("Connect failure: ${result.error?.message}")
        }
        return target as BillingClient
    }

    /**
     * Uses the registry of the fragment's host when the host owns one; otherwise requireActivity
     * supplies it, and that call throws when the fragment is not attached.
     */
    override fun apply(input: Void?): Any {
        val fragment: Fragment = target as Fragment
        val host = fragment.host
        return if (host is ActivityResultRegistryOwner) {
            host.activityResultRegistry
        } else {
            fragment.requireActivity().activityResultRegistry
        }
    }

    /**
     * Returns null when the file is missing or when opening or parsing fails; such failures are
     * logged, not thrown. closeOrLog runs in every case, including with a null stream when the
     * file was never opened.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = target as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
            } else {
                stream = FileInputStream(file)
                settings = JSONObject(StreamUtils.readFully(stream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            StreamUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    // The kind selects which wrapped object is provided.
    override fun get(): Any = when (kind) {
        // Kind 0 wraps the scope holder's list in a ListHolder. Every other kind returns the
        // billing service, which must not be null.
        0 -> {
            val list = (target as ScopeHolder).get() as List<*>
            ListHolder(list)
        }
        else -> {
            val service = (target as BillingHolder).service
            Preconditions.checkNotNullFromProvides(service)
            service
        }
    }

    /**
     * Builds a banner request from the factory's own source, with null for the remaining optional
     * arguments.
     */
    override fun zza(): HL {
        val factory = target as AdRequestFactory
        return factory.createRequest(factory.source, null, AdFormatType.BANNER.name, null, null).build()
    }
}
