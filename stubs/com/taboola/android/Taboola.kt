// Stands in for Taboola's SDK entry point: keeps the publisher it was started with.
package com.taboola.android

object Taboola {
    var publisherInfo: PublisherInfo? = null
        private set

    fun init(info: PublisherInfo) {
        publisherInfo = info
    }
}
