/*
 * Contract for recording a metered article view by its URL and tags.
 */
package com.bravevan.piano.manger

interface PianoManger {
    fun trackMeter(articleUrl: String, tags: List<String>)
}
