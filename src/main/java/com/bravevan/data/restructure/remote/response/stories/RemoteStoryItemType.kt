package com.bravevan.data.restructure.remote.response.stories

import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.squareup.moshi.Json

/**
 * The JSON "type" of a story or element; a type the app does not know reads as UNKNOWN.
 */
enum class RemoteStoryItemType(val storyItemType: StoryItemType) {
    @Json(name = "story") STORY(StoryItemType.STORY),
    @Json(name = "gallery") GALLERY(StoryItemType.GALLERY),
    @Json(name = "lead") LEAD(StoryItemType.LEAD),
    @Json(name = "auto") AUTO(StoryItemType.AUTO),
    @Json(name = "text") TEXT(StoryItemType.TEXT),
    @Json(name = "header") HEADER(StoryItemType.HEADER),
    @Json(name = "image") IMAGE(StoryItemType.IMAGE),
    @Json(name = "list") LIST(StoryItemType.LIST),
    @Json(name = "raw_html") RAW_HTML(StoryItemType.RAW_HTML),
    /**
     * The one wire name that differs from its StoryItemType.
     */
    @Json(name = "oembed_response") OEMBED_RESPONSE(StoryItemType.EMBED),
    UNKNOWN(StoryItemType.UNKNOWN)
}
