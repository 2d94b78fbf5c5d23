/* Stand-in for the monetization library's ad size (no ads SDK here). */
package com.zipoapps.ads.config

import android.app.Activity

class PHAdSize private constructor(val type: SizeType) {
    enum class SizeType { BANNER }

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun adaptiveAnchoredBanner(activity: Activity): PHAdSize = PHAdSize(SizeType.BANNER)
    }
}
