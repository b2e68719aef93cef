/*
 * Exposes a flow of saved-story lists as a flow of sorted story items by routing each emission
 * through CachedStoriesCollector.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.data.restructure.ui.stories.StoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CachedStoriesFlow(
    private val flow: Flow<List<SavedStoryResponse>>,
    private val repository: TopStoriesRepository,
) : Flow<List<StoryItem>> {

    /**
     * Each collect call starts its own collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<List<StoryItem>>) {
        flow.collect(CachedStoriesCollector(collector, repository))
    }

}
