// Stands in for PubMatic OpenWrap's SDK settings: keeps the application info and the last CCPA string.
package com.pubmatic.sdk.common

import com.pubmatic.sdk.common.models.POBApplicationInfo

object OpenWrapSDK {
    var applicationInfo: POBApplicationInfo? = null
        private set
    var ccpa: String? = null
        private set

    fun setApplicationInfo(info: POBApplicationInfo) {
        applicationInfo = info
    }

    fun setCCPA(value: String?) {
        ccpa = value
    }
}
