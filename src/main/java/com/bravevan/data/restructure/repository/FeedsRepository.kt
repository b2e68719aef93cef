/*
 * Loads "latestNews" stories and publishes them as network events, serving the local cache first
 * and then refreshing it from the remote source. getFeeds reads the cache, emits it, builds the
 * query, then collects the wrapped remote call. Each success is written back to the cache and
 * emitted again. All events pass through broadcastEvent into one shared flow, which observers read
 * through event.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.datasource.feeds.RemoteFeedsDataSource
import com.bravevan.data.restructure.dto.toStoryItem
import com.bravevan.data.restructure.dto.toStoryItemEntity
import com.bravevan.network.network.Resource
import com.bravevan.network.network.ResourceHandler
import com.bravevan.network.network.events.NetworkEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect

class FeedsRepository constructor(
    internal val localStoriesDataSource: LocalStoriesDataSource,
    private val remoteDataSource: RemoteFeedsDataSource,
    internal val configurationRepository: ConfigurationRepository,
    private val resourceHandler: ResourceHandler,
    internal val affiliateInfo: AffiliateInfo
) : CoroutineScope {

    /**
     * Each read of this property builds a fresh Job, so coroutines launched on this scope do not
     * share a parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    private val mutableSharedFlow = MutableSharedFlow<NetworkEvent>()
    /**
     * Read-only view for observers; only broadcastEvent emits into it.
     */
    val event: SharedFlow<NetworkEvent> = mutableSharedFlow


    suspend fun getFeeds() {
        // Read before any network work; whether this list is empty later decides if loading and
        // error events are shown at all.
        val storiesFromLocal = localStoriesDataSource.getStoriesBy("latestNews").map { it.toStoryItem() }

        broadcastEvent(NewsNetworkEvent.StoriesLoaded(storiesFromLocal))

        val queryParam = mutableMapOf<String, Any>()
        // The tag is sent only when non-empty; otherwise the request goes out with an empty query
        // map.
        if (affiliateInfo.latestNewsTag.isNotEmpty()) {
            queryParam.put("tag", affiliateInfo.latestNewsTag)
        }

        resourceHandler.tryResource {
            // Sport affiliates fetch a specific section, latestNewsSection, with the same query;
            // all others use the general feed.
            if (affiliateInfo.isSport())
                remoteDataSource.getSectionFeeds(
                    affiliateInfo.affiliateWithoutCom,
                    affiliateInfo.latestNewsSection,
                    queryParam
                )
            else remoteDataSource.getFeeds(affiliateInfo.affiliateWithoutCom, queryParam)

        }.collect { resource ->
            when (resource) {
                is Resource.Success -> {
                    // Stored entities are tagged so they can be read back as latest news
                    localStoriesDataSource.insert(
                        resource.response.map {
                            it.toStoryItemEntity(affiliateInfo.affiliateName).copy(categoryId = "latestNews")
                        }
                    )
                    // Stored entities are keyed by affiliateName, but emitted items are built with
                    // the affiliate URL from configuration.
                    broadcastEvent(NewsNetworkEvent.StoriesLoaded(resource.response.map {
                        it.toStoryItem(
                            configurationRepository.getAffiliateUrl()
                        )
                    }))
                }
                is Resource.ShowLoading -> {
                    // With cached stories on screen, no loading indicator is raised over them.
                    if (storiesFromLocal.isEmpty()) {
                        broadcastEvent(NewsNetworkEvent.Loading(true))
                    }
                }
                is Resource.Error -> {
                    // Errors are dropped when the cache had stories, so observers keep the cached
                    // list instead of an error.
                    if (storiesFromLocal.isEmpty()) {
                        broadcastEvent(NewsNetworkEvent.ExceptionOccur(resource.networkException))
                    }
                }
                is Resource.HideLoading -> {
                    // Matches the ShowLoading check, so a hide is sent only when a show could have
                    // been.
                    if (storiesFromLocal.isEmpty()) {
                        broadcastEvent(NewsNetworkEvent.Loading(false))
                    }
                }
            }
        }
    }

    internal suspend fun broadcastEvent(localeEvent: NetworkEvent) {
        // Emitted in place, so events reach collectors in call order. The flow has no replay or
        // buffer, so emit suspends until every current subscriber takes the event, and events
        // sent with no subscriber are dropped.
        mutableSharedFlow.emit(localeEvent)
    }
}
