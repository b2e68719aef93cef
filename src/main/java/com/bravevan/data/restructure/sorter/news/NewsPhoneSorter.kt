package com.bravevan.data.restructure.sorter.news

import com.bravevan.data.restructure.sorter.StoriesSorter
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.data.restructure.utils.addIfNotNull

/**
 * Story Sorter for Phone channel
 *
 * It sorts the story in the following order
 * 1. lead story
 * 2. list of auto (secondary) stories
 */
class NewsPhoneSorter : StoriesSorter{
    /**
     * Only LEAD and AUTO items survive; every other type is dropped. An empty input gives an empty
     * list.
     */
    override fun sort(stories: MutableList<StoryItem>): MutableList<StoryItem> = with(stories) {
        // Only the first LEAD item is used; later LEAD items are discarded.
        val lead = find { it.type == StoryItemType.LEAD }
        val sortedList = mutableListOf<StoryItem>()

        val secondaryItems = filter { it.type == StoryItemType.AUTO }

        sortedList.addIfNotNull(getLeadOrSecondaryFromStroyItem(lead))

        secondaryItems.forEach {
            // The copy keeps the AUTO type, so items added here never change type.
            val secondary = it.copy(type = StoryItemType.AUTO)
            val item = getLeadOrSecondaryFromStroyItem(secondary)
            item?.let { storyItem -> sortedList.add(storyItem) }
        }

        return sortedList
    }

    /**
     * Story Item Wrapper approach
     *
     * Some stories are inline items and some are wrappers
     * whose actual content is held in their nested items
     *
     * so the below util returns the item itself unless its id is blank,
     * in which case the first nested item is returned
     *
     */
    private fun getLeadOrSecondaryFromStroyItem(storyItem: StoryItem?): StoryItem? {
        // A null item, or one with a non-blank id, is returned as is; only a blank id falls
        // through to its nested items, and gives null when it has none.
        return if (storyItem?.id?.isBlank() != true)
            storyItem
        else
            storyItem?.secondaryItems?.firstOrNull()
    }
}
