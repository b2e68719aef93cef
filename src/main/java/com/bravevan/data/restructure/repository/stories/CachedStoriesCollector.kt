/*
 * Sorts each emitted list of saved stories with the repository's sorter and forwards the sorted
 * story items to the wrapped collector.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.data.restructure.ui.stories.StoryItem
import kotlinx.coroutines.flow.FlowCollector

internal class CachedStoriesCollector(
    private val collector: FlowCollector<List<StoryItem>>,
    private val repository: TopStoriesRepository,
) : FlowCollector<List<SavedStoryResponse>> {
    override suspend fun emit(value: List<SavedStoryResponse>) {
        // The sorter gets a fresh mutable copy, never the upstream list itself.
        val storyItems = repository.newsSorter.sort(value.toMutableList())
        collector.emit(storyItems)
    }
}
