// Stands in for PubMatic OpenWrap's ad size (width and height in dp).
package com.pubmatic.sdk.common

class POBAdSize(val width: Int, val height: Int)
