/*
 * Holds nullable story metadata (an id, keywords and several URL variants) and is Parcelable
 * through @Parcelize, which generates its Parcel code.
 */
package com.bravevan.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryAdditionalProperties(
    val id: String?,
    val fullSizeResizeUrl: String?,
    val keywords: List<String>?,
    val originalUrl: String?,
    val proxyUrl: String?,
    val resizeUrl: String?,
    val thumbnailResizeUrl: String?
) : Parcelable
