package com.bravevan.myapplication.ui.navigation

import com.pubmatic.sdk.openwrap.banner.POBBannerView

/**
 * Loads the activity's banner once layout has given it a size; a banner replaced in the meantime is
 * not loaded.
 */
class AddPubMaticAdPreDrawAction(
    private val banner: POBBannerView,
    private val activity: BaseActivity
) : Runnable {
    override fun run() {
        // Skipped when the activity's banner has since been replaced by another one.
        if (activity.banner === banner) banner.loadAd()
    }
}
