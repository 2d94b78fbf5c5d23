/*
 * Stand-in for the monetization library (ads, billing, rate and premium-offer screens, analytics),
 * which cannot run here. It sells nothing and shows no ads: premium stays false unless a test's own
 * call sets it, analytics keeps the events it is given and sends none.
 */
package services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import app.ratedialog.RateHelper
import app.relaunch.RelaunchListener
import app.relaunch.RelaunchResult
import com.zipoapps.ads.config.PHAdSize
import premium.BannerAdCallback

class AppServices private constructor() {
    @JvmField val session = Session()
    @JvmField val configuration = Configuration()
    @JvmField val analytics = Analytics()
    @JvmField val premium = Premium()
    @JvmField val rateManager = RateHelper(configuration, premium)
    @JvmField val adConfig = AdConfig()
    @JvmField val exitHandler = ExitHandler()

    /**
     * Starts the library with the application. The relaunch flow (no offer to show here) is over
     * as soon as an activity resumes, and an activity that waits for it is told through
     * onRelaunchComplete().
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity is RelaunchListener) activity.onRelaunchComplete(RelaunchResult())
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** An outside screen (system settings) opens: its return is no new start of the app. */
    fun onExternalActivityLaunch() {
        session.ignoreNextAppStart = true
    }

    class Session {
        @JvmField var exitRequested = false
        @JvmField var ignoreNextAppStart = false
        @JvmField var happyMomentPending = false
    }

    class AppConfig {
        private var debugMode = false

        fun isDebugMode(): Boolean = debugMode

        @VisibleForTesting
        fun setDebugModeForTest(debug: Boolean) {
            debugMode = debug
        }
    }

    class Configuration {
        class Param<T>(val name: String, val default: T)

        @JvmField val appConfig = AppConfig()
        private val values = HashMap<Param<*>, Any?>()

        @Suppress("UNCHECKED_CAST")
        fun <T> get(param: Param<T>): T = (if (values.containsKey(param)) values[param] else param.default) as T

        @VisibleForTesting
        fun <T> set(param: Param<T>, value: T) {
            values[param] = value
        }

        companion object {
            /** The review flow on exit is on. */
            @JvmField val RATE_ON_EXIT = Param("rate_on_exit", false)
            /** When the review flow on exit shows. */
            @JvmField val RATE_MODE = Param("rate_mode", RateHelper.RateMode.NONE)
            /** The performance records are collected. */
            @JvmField val METRICS_ENABLED = Param("metrics_enabled", false)
        }
    }

    class Analytics {
        @JvmField val events = ArrayList<String>()

        fun logEvent(name: String) {
            events.add(name)
        }

        fun logPurchaseClick(source: String, productId: String) {
            events.add("purchase_click:$source:$productId")
        }
    }

    class Premium {
        /** Billing is not reachable here: nothing is ever bought. */
        var isPremium = false
            private set
        private val values = HashMap<String, String>()

        @VisibleForTesting
        fun setPremiumForTest(premium: Boolean) {
            isPremium = premium
        }

        fun getString(key: String, default: String): String = values[key] ?: default

        /** Products whose purchase flow ran. */
        @JvmField val purchaseFlows = ArrayList<String>()

        /** Runs the purchase flow of a product: billing answers unpaid, so nothing is bought. */
        fun purchase(productId: String): Boolean {
            purchaseFlows.add(productId)
            return false
        }

        /** Keeps how the user answered the rate dialog ("positive" or "negative"). */
        fun logRateEvent(intent: String) {
            values["rate_intent"] = intent
        }
    }

    class AdConfig {
        /** No ads SDK here: there is never a banner. */
        @Suppress("UNUSED_PARAMETER")
        suspend fun loadBanner(type: PHAdSize.SizeType, size: PHAdSize?, adCallback: BannerAdCallback?): View? = null
    }

    class ExitHandler {
        /** No exit ad to show first: the activity may finish at once. */
        @Suppress("UNUSED_PARAMETER")
        fun canExit(activity: Activity): Boolean = true
    }

    companion object {
        private var instance: AppServices? = null

        @JvmStatic
        fun getInstance(): AppServices = instance ?: AppServices().also { instance = it }

        @VisibleForTesting
        @JvmStatic
        fun resetForTest() {
            instance = null
        }
    }
}
