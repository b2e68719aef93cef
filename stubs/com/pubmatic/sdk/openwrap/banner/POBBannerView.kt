// Stands in for PubMatic OpenWrap's banner: a placeholder box of the ad size that shows "Ad" once loaded.
package com.pubmatic.sdk.openwrap.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.bravevan.stubs.ads.styleAsPlaceholder
import com.pubmatic.sdk.common.POBAdSize

/**
 * The ids are ignored here; OpenWrap sends them with its ad request.
 */
class POBBannerView(
    context: Context, publisherId: String, profileId: Int, adUnitId: String, adSize: POBAdSize
) : TextView(context) {
    var isAutoRefreshPaused = false
        private set

    init {
        styleAsPlaceholder(adSize.width, adSize.height)
    }

    fun loadAd() {
        text = "Ad"
    }

    fun pauseAutoRefresh() {
        isAutoRefreshPaused = true
    }

    fun resumeAutoRefresh() {
        isAutoRefreshPaused = false
    }

    fun destroy() {
        (parent as? ViewGroup)?.removeView(this)
    }
}
