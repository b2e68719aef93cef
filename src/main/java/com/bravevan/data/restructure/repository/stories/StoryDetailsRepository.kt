/*
 * Loads one story as a flow of loading, loaded and error events. A cached copy is sent first if it
 * has elements. The remote copy is then fetched through the resource handler; on success it is
 * stored locally, keeping the cached saved flag, and sent again. Once a non-empty cached story has
 * been shown, network errors and loading changes are kept from the consumer. Every story sent goes
 * through ad insertion first.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.database.entities.topstories.StoryItemEntity
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.datasource.stories.RemoteStoriesDataSource
import com.bravevan.data.restructure.dto.toStoryItem
import com.bravevan.data.restructure.dto.toStoryItemEntity
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.network.network.Resource
import com.bravevan.network.network.ResourceHandler
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect

class StoryDetailsRepository(
    private val remoteDataSource: RemoteStoriesDataSource,
    private val localDataSource: LocalStoriesDataSource,
    private val resourceHandler: ResourceHandler,
    private val affiliateInfo: AffiliateInfo
) : CoroutineScope {

    @ExperimentalCoroutinesApi
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    @ExperimentalCoroutinesApi
    suspend fun getStoryBy(storyId: String): Flow<NewsNetworkEvent> = callbackFlow {
        send(NewsNetworkEvent.Loading(true))
        val dbNews = localDataSource.getStoryBy(storyId)?.toStoryItem()
        // Set only when the cached story had elements; the error and loading callbacks below check
        // it.
        var notEmptyDbStory = false
        if (dbNews?.elements?.isNotEmpty() == true) {
            notEmptyDbStory = true
            send(NewsNetworkEvent.StoryLoaded(adAds(dbNews)))
        }
        wrappedInCatch({
            remoteDataSource.getStoryBy(
                storyId,
                affiliateInfo.affiliateWithoutCom
            )
        }, { news ->

            val storyItemEntity = news.toStoryItemEntity(affiliateInfo.affiliateName).also {
                // The entity keeps the cached saved flag as is, null when nothing was cached,
                // while the UI item below falls back to false.
                it.isSaved = dbNews?.isSaved
            }
            val storyItem = news.toStoryItem(affiliateInfo.affiliateName).also {
                it.isSaved = dbNews?.isSaved ?: false
            }

            // Add to local db store source
            insertStories(storyItemEntity)
            // The callbacks are plain functions, not suspend ones, so sending happens inside a
            // coroutine launched in the producer scope.
            launch { send(NewsNetworkEvent.StoryLoaded(adAds(storyItem))) }
        }, {
            launch { if (!notEmptyDbStory) send(NewsNetworkEvent.ExceptionOccur(it)) }
        }, {
            launch {
                if (!notEmptyDbStory) {
                    send(NewsNetworkEvent.Loading(it))
                }
            }
        })

        // Event loop completed or channel was cancelled by consumer...
        awaitClose { }
    }

    @ObsoleteCoroutinesApi
    private fun insertStories(storyItemEntity: StoryItemEntity) {
        launch(Dispatchers.IO) {
            localDataSource.insert(storyItemEntity)
        }
    }

    private fun adAds(story: StoryItem): StoryItem {
        // Gap between ads is a fifth of the element count, but at least 5. With 12 elements it is
        // 5: ads go in at index 5 (size 13), then at 11 (size 14), and 17 ends the loop. Stepping
        // by frequency + 1 skips the ad just inserted, so each ad follows 5 story elements. A
        // TABOOLA item is always appended last.
        val frequency = max(5, (story.elements?.size ?: 0) / 5)
        val elements = story.elements?.toMutableList()
        var position = frequency
        while (position <= elements!!.size) {
            elements.add(position, StoryItem(type = StoryItemType.AD))
            position += (frequency + 1)
        }
        elements.add(StoryItem(type = StoryItemType.TABOOLA))
        return story.copy(elements = elements)
    }

    @ExperimentalCoroutinesApi
    private suspend fun <T> ProducerScope<NewsNetworkEvent>.wrappedInCatch(
        resource: suspend () -> T,
        result: ((T) -> Unit)?,
        resultFault: ((Exception) -> Unit)?,
        loading: ((Boolean) -> Unit)?
    ) {
        // Each resource becomes a call to the matching callback, or a direct send when that
        // callback is null. Any resource other than success, error or show-loading counts as
        // loading finished.
        this@StoryDetailsRepository.resourceHandler.tryResource { resource() }.collect { networkResult ->
            when (networkResult) {
                is Resource.Success -> {
                    result?.invoke(networkResult.response)
                }
                is Resource.Error -> {
                    if (resultFault == null) {
                        send(NewsNetworkEvent.ExceptionOccur(networkResult.networkException))
                    } else resultFault.invoke(networkResult.networkException)
                }
                is Resource.ShowLoading -> {
                    if (loading != null) {
                        loading.invoke(true)
                    } else send(NewsNetworkEvent.Loading(true))
                }
                else -> {
                    if (loading != null) {
                        loading.invoke(false)
                    } else send(NewsNetworkEvent.Loading(false))
                }
            }
        }
    }
}
