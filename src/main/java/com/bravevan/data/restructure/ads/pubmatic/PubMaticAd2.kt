/*
 * Returns a PubMatic banner view for a page, or null when the affiliate has PubMatic turned off.
 * The publisher and profile ids are fixed in the companion object.
 */
package com.bravevan.data.restructure.ads.pubmatic

import android.content.Context
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.analytics.PageType
import com.google.android.gms.ads.AdSize
import com.pubmatic.sdk.common.POBAdSize
import com.pubmatic.sdk.openwrap.banner.POBBannerView

/**
 * Builds PubMatic banners whose ad unit names the affiliate, the page type and the section.
 */
class PubMaticAd2(private val context: Context, private val affiliateInfo: AffiliateInfo) {

    /**
     * The ad unit is a slash, affiliateWithoutCom, a slash, the lowercased page type, then
     * sectionUrl as given. For example, APP_INDEX with "/sports" gives
     * /<affiliateWithoutCom>/app_index/sports, so sectionUrl must bring its own leading slash.
     */
    fun getBanner(pageType: PageType, adSize: AdSize, sectionUrl: String): POBBannerView? =
        if (affiliateInfo.isPubmaticEnabled) POBBannerView(
            context,
            PUBLISHER_ID,
            PROFILE_ID,
            "/${affiliateInfo.affiliateWithoutCom}/${pageType.name.lowercase()}$sectionUrl",
            POBAdSize(adSize.width, adSize.height)
        ) else null

    companion object {
        private const val PUBLISHER_ID = "advance"
        private const val PROFILE_ID = 1
    }
}
