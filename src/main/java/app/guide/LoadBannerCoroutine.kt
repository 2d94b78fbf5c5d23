/*
 * Loads an adaptive anchored banner ad sized for this activity, unless the user is premium, and
 * adds it to the binding's container.
 */
package app.guide

import services.AppServices
import premium.BannerAdCallback
import com.lantevo.finder.satfinder.satellite.director.satllitelocater.guide.AppGuideActivity
import com.zipoapps.ads.config.PHAdSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppGuideActivity.loadBanner() {
    val bannerSize = PHAdSize.adaptiveAnchoredBanner(this)
    val banner = if (AppServices.getInstance().premium.isPremium) null else {
        AppServices.getInstance().adConfig.loadBanner(
            type = PHAdSize.SizeType.BANNER,
            size = bannerSize,
            adCallback = BannerAdCallback(AppServices.getInstance()))
    }

    // A null banner (premium users) adds nothing; the view is added on Dispatchers.Main because
    // views must be changed on the UI thread.
    banner?.let { adView ->
        withContext(Dispatchers.Main) {
            binding.container.addView(adView)
        }
    }
}
