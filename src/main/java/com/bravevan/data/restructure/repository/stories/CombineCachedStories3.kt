/*
 * Returns the receiver's items followed by nextList's; neither input list is changed.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.data.restructure.ui.stories.StoryItem

internal fun List<StoryItem>.combineCachedStories3(
    nextList: List<StoryItem>
): List<StoryItem> {
    return this + nextList

}
