/*
 * Parcelable headline variants per output, all optional and mutable; the JSON key meta_title maps
 * to metaTitle.
 */
package com.bravevan.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryHeadline(
    var basic: String? = null,
    var mobile: String? = null,
    var native: String? = null,
    var print: String? = null,
    var tablet: String? = null,
    var web: String? = null,
    @Json(name = "meta_title") var metaTitle: String? = null
) : Parcelable
