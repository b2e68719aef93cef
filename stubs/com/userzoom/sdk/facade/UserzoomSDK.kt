// Stands in for the UserZoom survey SDK: keeps its settings and shows no survey.
package com.userzoom.sdk.facade

import android.app.Activity
import com.userzoom.sdk.log.LOG_LEVEL

object UserzoomSDK {
    var debugLevel: LOG_LEVEL? = null
        private set
    var tag: String? = null
        private set

    fun setDebugLevel(level: LOG_LEVEL) {
        debugLevel = level
    }

    fun clearExpirationData() = Unit

    fun init(activity: Activity, tag: String) {
        this.tag = tag
    }
}
