/*
 * Parcelable embed data: nullable HTML, an EmbedType and a URL.
 */
package com.bravevan.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryEmbed(
    val html: String?,
    val type: EmbedType?,
    val url: String?
) : Parcelable
