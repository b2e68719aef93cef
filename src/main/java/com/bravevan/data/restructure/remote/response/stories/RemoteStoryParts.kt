package com.bravevan.data.restructure.remote.response.stories

import com.bravevan.model.StoryAdditionalProperties
import com.bravevan.model.StoryDescription
import com.bravevan.model.StoryEmbed
import com.bravevan.model.StoryHeadline
import com.bravevan.model.StoryItemCredits

// The nested parts of RemoteStoryItem; most have the JSON shape of their model class.

typealias RemoteStoryHeadline = StoryHeadline

/**
 * Its basic text is the summary when a story has none.
 */
typealias RemoteStoryDescription = StoryDescription

typealias RemoteStoryAdditionalProperties = StoryAdditionalProperties

typealias RemoteStoryEmbed = StoryEmbed

typealias RemoteStoryItemCredits = StoryItemCredits

/**
 * Only url is read from an image object.
 */
data class RemoteStoryImages(val url: String? = null)

/**
 * basic.url is the image of a story that has no image of its own.
 */
data class RemoteStoryPromoItems(val basic: RemoteStoryImages? = null)
