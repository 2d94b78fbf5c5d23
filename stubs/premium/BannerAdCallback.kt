/* Stand-in for the monetization library's banner callback (no ads SDK here). */
package premium

import services.AppServices

@Suppress("UNUSED_PARAMETER")
open class BannerAdCallback(services: AppServices)
