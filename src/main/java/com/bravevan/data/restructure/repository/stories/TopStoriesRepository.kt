/*
 * Keeps the top-stories cache fresh and broadcasts what it holds. One fetch job runs two things: a
 * child coroutine sends every cache change as StoriesLoaded, and the network call writes its
 * response into the cache. So fresh stories reach subscribers through the cache flow, not straight
 * from the response. Events use a shared flow without replay, so only current collectors of event
 * receive them.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.database.entities.topstories.StoriesWrapperEntity
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.datasource.stories.RemoteStoriesDataSource
import com.bravevan.data.restructure.dto.toStoryItem
import com.bravevan.data.restructure.dto.toStoryItemEntity
import com.bravevan.data.restructure.remote.response.stories.StoriesWrapper
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.sorter.StoriesSorter
import com.bravevan.data.restructure.sorter.news.NewsPhoneSorter
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.network.network.ResourceHandler
import com.bravevan.network.network.events.NetworkEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/** The cached top stories as read back from the topStories table. */
typealias SavedStoryResponse = StoryItem

class TopStoriesRepository(
    private val remoteDataSource: RemoteStoriesDataSource,
    private val localDataSource: LocalStoriesDataSource,
    private val resourceHandler: ResourceHandler,
    private val affiliateInfo: AffiliateInfo
) : CoroutineScope {

    /**
     * A new Job is built on each access, so fetchJob is the only handle this class keeps to cancel
     * work.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    internal val newsSorter: StoriesSorter = NewsPhoneSorter()

    private val mutableSharedFlow = MutableSharedFlow<NetworkEvent>()
    val event: SharedFlow<NetworkEvent> = mutableSharedFlow

    /**
     * Holds the running fetch. Cancelling it also ends the cache collector, because that collector
     * is launched inside the same job.
     */
    private var fetchJob: Job? = null

    /**
     * Sends the cached top stories, sorted, now and after every change of the cache, while the
     * fresh ones are fetched into it. Loading and errors are only sent while nothing is cached. A
     * new fetch replaces the previous one.
     */
    fun fetchTopStories() {
        // Without this cancel, an earlier fetch's cache collector would keep running, and each
        // cache change would be broadcast once per fetch.
        fetchJob?.cancel()
        fetchJob = launch {
            // Read once, at the start of this fetch. If the table was empty, loading and errors of
            // this fetch still go out after the cache has filled.
            val cached = localDataSource.getTopStoriesCount() > 0
            launch {
                // mapNotNull drops a null wrapper or a null element list, so an empty table sends
                // no StoriesLoaded event.
                CachedStoriesFlow(localDataSource.getTopStoriesFlow().mapNotNull { wrapper ->
                    wrapper?.elements?.map { it.toStoryItem() }
                }, this@TopStoriesRepository).collect { broadcastEvent(NewsNetworkEvent.StoriesLoaded(it)) }
            }
            // The collector's result callback only writes the cache; the StoriesLoaded event for
            // that write comes from the cache collector above. Loading is only sent when its flag
            // is true and the cache was empty.
            resourceHandler.tryResource { remoteDataSource.getTopStories(affiliateInfo.affiliateWithoutCom) }.collect(
                WrappedInCatchCollector(
                    result = { response ->
                        localDataSource.insert(StoriesWrapperEntity(elements = (response as StoriesWrapper).elements?.map {
                            // A relative websiteUrl is made absolute with the affiliate name here,
                            // before storage, so cached stories already hold the full address.
                            it.toStoryItemEntity(affiliateInfo.affiliateName)
                        }))
                    },
                    resultFault = { if (!cached) broadcastEvent(NewsNetworkEvent.ExceptionOccur(it)) },
                    repository = this@TopStoriesRepository,
                    loading = { if (!cached && it) broadcastEvent(NewsNetworkEvent.Loading(true)) }
                )
            )
        }
    }

    internal fun broadcastEvent(event: NetworkEvent) {
        // Each event is emitted in its own coroutine, so callers never suspend on slow
        // subscribers; an event sent with no subscriber is lost.
        launch { mutableSharedFlow.emit(event) }
    }
}
