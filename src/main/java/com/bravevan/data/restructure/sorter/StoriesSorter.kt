package com.bravevan.data.restructure.sorter

import com.bravevan.data.restructure.ui.stories.StoryItem

/**
 * A contract that sorts list of stories
 */
interface StoriesSorter {
    /**
     * Returns a new list built from the input; the sorter may drop items, so the result can be
     * shorter.
     */
    fun sort(stories: MutableList<StoryItem>): MutableList<StoryItem>
}
