/*
 * The screen model of a story or one of its elements. The constructor fields come from the cache
 * mapping. A body property holds an ad banner, and two derived texts are built for display.
 */
package com.bravevan.data.restructure.ui.stories

import com.bravevan.data.restructure.utils.convertToTimestamp
import com.bravevan.model.StoryAdditionalProperties
import com.bravevan.model.StoryEmbed
import com.bravevan.model.StoryHeadline
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import org.joda.time.DateTime

/**
 * A story or one element of a story, as the screens show it.
 */
data class StoryItem(
    val id: String? = null,
    val type: StoryItemType = StoryItemType.UNKNOWN,
    val url: String? = null,
    val websiteUrl: String? = null,
    val headline: String? = null,
    val headlines: StoryHeadline? = null,
    val displayDate: String? = null,
    val lastUpdatedDate: String? = null,
    val authors: String? = null,
    val isPremium: Boolean = false,
    val image: String? = null,
    val content: String? = null,
    val caption: String? = null,
    val embed: StoryEmbed? = null,
    val additionalProperties: StoryAdditionalProperties? = null,
    val elements: List<StoryItem>? = null,
    val items: List<StoryItem>? = null,
    val secondaryItems: List<StoryItem>? = null,
    val tags: List<String>? = null,
    val section: String? = null,
    var isSaved: Boolean = false
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy; a copied
     * item starts with no banner.
     */
    var banner: POBBannerView? = null

    /**
     * lastUpdatedDate is preferred, with displayDate as the fallback. A null or unparsable date
     * converts to 0 and gives null. Otherwise the text is formatted in the default time zone and
     * locale as abbreviated month, day, year and 12-hour time.
     */
    val updatedDate: String?
        get() = (lastUpdatedDate ?: displayDate).convertToTimestamp().takeIf { it > 0 }
            ?.let { DateTime(it).toString("MMM d, yyyy h:mm a") }

    /**
     * Prefixes the author list with "By ", and stays null when there are no authors.
     */
    val detailsAuthors: String?
        get() = authors?.let { "By $it" }
}
