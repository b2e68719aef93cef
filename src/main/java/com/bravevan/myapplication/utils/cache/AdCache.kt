package com.bravevan.myapplication.utils.cache

import com.bravevan.data.restructure.ads.pubmatic.PubMaticAd2
import com.bravevan.data.restructure.analytics.PageType
import com.google.android.gms.ads.AdSize
import com.pubmatic.sdk.openwrap.banner.POBBannerView

/**
 * Keeps one loaded banner per list position of the current page, so a reload reuses the slot's
 * banner instead of requesting a new ad.
 */
class AdCache(private val pubMaticAd2: PubMaticAd2) {
    private val banners = mutableMapOf<String, POBBannerView>()
    private var pageId = ""

    fun setPageId(pageId: String) {
        this.pageId = pageId
    }

    fun getCacheOrLoadNew(position: Int, pageType: PageType, adSize: AdSize, sectionUrl: String?): POBBannerView? {
        // The key is page plus position, so a new page id starts fresh slots. Banners of earlier
        // pages stay in the map.
        val key = "$pageId:$position"
        // Nothing is cached when getBanner returns null, so the next call for the slot tries
        // again.
        return banners[key] ?: pubMaticAd2.getBanner(pageType, adSize, sectionUrl.orEmpty())?.also {
            // loadAd runs only when the banner is created; cache hits return the banner as it is.
            it.loadAd()
            banners[key] = it
        }
    }
}
