// Stands in for PubMatic OpenWrap's application info (the store URL the app sets).
package com.pubmatic.sdk.common.models

import java.net.URL

class POBApplicationInfo {
    var storeURL: URL? = null
}
