/*
 * Loads news stories for one category, first from the local cache and then from a remote search,
 * and reports each step as NetworkEvent values on a shared flow. getStoriesBy broadcasts the
 * cached list at once, then wrappedInCatch runs the remote fetch through ResourceHandler and maps
 * its Success, Error and loading states onto events. Remote results of type STORY are written back
 * to the local store. Callers observe only the event flow, since getStoriesBy itself returns
 * nothing.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.datasource.stories.RemoteStoriesDataSource
import com.bravevan.data.restructure.dto.toStoryItem
import com.bravevan.data.restructure.dto.toStoryItemEntity
import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem
import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItemType
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.network.network.Resource
import com.bravevan.network.network.ResourceHandler
import com.bravevan.network.network.events.NetworkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class StoriesRepository(
    private val remoteDataSource: RemoteStoriesDataSource,
    private val localDataSource: LocalStoriesDataSource,
    private val resourceHandler: ResourceHandler,
    private val affiliateInfo: AffiliateInfo,
) : CoroutineScope {

    /**
     * Each access builds a new Job, so coroutines started by launch in this class share no common
     * parent job.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    suspend fun getStoriesBy(categoryId: String) {

        // The cached list is broadcast even when empty, so collectors always get a first
        // StoriesLoaded before any remote result.
        val localStories = localDataSource.getStoriesBy(categoryId)

        broadcastEvent(
            NewsNetworkEvent.StoriesLoaded(
                localStories.map { it.toStoryItem() }
            )
        )

        // first hit local then remote
        wrappedInCatch(
            resource = {
                fetchAndCacheStoresSyncBy(categoryId)
            },
            result = { result ->
                launch {
                    // Only STORY items are cached, while GALLERY is the only type kept out of the
                    // broadcast below, so any other type is shown but not stored.
                    localDataSource.insert(
                        result.filter {
                            it.type == RemoteStoryItemType.STORY
                        }.map {
                            // The id falls back from id to _id and then to an empty string.
                            // categoryId is set explicitly so the cached rows can later be found
                            // by getStoriesBy for this category.
                            it.toStoryItemEntity(affiliateName = affiliateInfo.affiliateName)
                                .copy(
                                    id = it.id ?: it._id ?: "",
                                    categoryId = categoryId
                                )
                        }
                    )

                    broadcastEvent(
                        NewsNetworkEvent.StoriesLoaded(
                            result.filter { it.type != RemoteStoryItemType.GALLERY }.map { it.toStoryItem(affiliateInfo.affiliateName) }
                        )
                    )
                }

            },
            resultFault = {
                if (localStories.isEmpty()) {
                    // When cached stories were already shown, remote failures and loading states
                    // are dropped so the cached list stays on screen.
                    broadcastEvent(NewsNetworkEvent.ExceptionOccur(it))
                }
            },
            loading = {
                if (localStories.isEmpty()) {
                    broadcastEvent(NewsNetworkEvent.Loading(it))
                }
            }
        )

    }

    /**
     * The flow has no replay, so events emitted before anyone collects are not kept for later
     * collectors.
     */
    private val mutableSharedFlow = MutableSharedFlow<NetworkEvent>()
    val event: SharedFlow<NetworkEvent> = mutableSharedFlow


    /**
     * The query asks for the 30 newest items by display_date. The body only matches published
     * revisions in the given section on the affiliate's website.
     */
    private suspend fun fetchAndCacheStoresSyncBy(categoryId: String): List<RemoteStoryItem> {

        val query = mapOf(
            "website" to affiliateInfo.affiliateWithoutCom,
            "_sourceExclude" to "content_elements",
            "size" to 30,
            "sort" to "display_date:desc",
            "body" to """{"query":{"bool":{"must":[{"term":{"revision.published":true}}, 
                           {"nested":{"path":"taxonomy.sections", "query":{"bool":{"must":[
                            {"term":{"taxonomy.sections._id":"$categoryId"}},
                            {"term":{"taxonomy.sections._website":"${affiliateInfo.affiliateWithoutCom}"}}]}}}}]}}}""".trimMargin()
        )
        val response = remoteDataSource.getStoriesBy(query)

        // A response with null elements counts as an empty success rather than an error.
        return response.elements ?: emptyList()
    }

    /**
     * Clears stories and top stories in a background coroutine, so this returns before either
     * delete completes.
     */
    fun deleteAllStories() {
        launch {
            localDataSource.deleteAllStories()
            localDataSource.deleteAllTopStories()
            delay(1000)
        }
    }

    /**
     * Each optional callback replaces the default broadcast for its state. When a callback is
     * null, the matching ExceptionOccur or Loading event is emitted instead.
     */
    private suspend fun <T : Any> wrappedInCatch(
        resource: suspend () -> T?,
        result: ((T) -> Unit)? = null,
        resultFault: ((Exception) -> Unit)? = null,
        loading: ((Boolean) -> Unit)? = null
    ) {
        resourceHandler.tryResource { resource() }.collect { networkResult ->
            when (networkResult) {
                is Resource.Success -> {
                    result?.invoke(networkResult.response)
                }
                is Resource.Error -> {
                    resultFault?.let {
                        it.invoke(networkResult.networkException)
                    } ?: run {
                        broadcastEvent(NewsNetworkEvent.ExceptionOccur(networkResult.networkException))
                    }
                }
                is Resource.ShowLoading -> {
                    // invoke returns Unit, which is non-null, so the run block fires only when
                    // loading is null.
                    loading?.invoke(true) ?: run {
                        broadcastEvent(NewsNetworkEvent.Loading(true))
                    }
                }
                else -> {
                    // Any other Resource state is treated as the end of loading.
                    loading?.invoke(false) ?: run {
                        broadcastEvent(NewsNetworkEvent.Loading(false))
                    }
                }
            }
        }
    }

    /**
     * Emitting from a launched coroutine keeps callers from suspending while collectors are slow.
     */
    private fun broadcastEvent(localeEvent: NetworkEvent) {
        launch {
            mutableSharedFlow.emit(localeEvent)
        }
    }
}
