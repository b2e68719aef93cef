/*
 * Embed providers read from lowercase JSON names; UNKNOWN has no JSON name.
 */
package com.bravevan.model

import com.squareup.moshi.Json

enum class EmbedType {
    @Json(name = "youtube") YOUTUBE,
    @Json(name = "twitter") TWITTER,
    @Json(name = "instagram") INSTAGRAM,
    @Json(name = "facebook") FACEBOOK,
    UNKNOWN
}
