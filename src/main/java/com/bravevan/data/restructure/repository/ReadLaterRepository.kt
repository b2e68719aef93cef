/*
 * Keeps a local cache of read-later stories in step with a remote service and reports each outcome
 * on a shared event stream. Toggling a story reads its locally cached saved flag, asks the remote
 * side to remove or save it, caches the returned story list as saved, sets the local flag from the
 * returned action and emits an event. The refresh path fetches the whole remote list, caches it,
 * reads the bookmarked rows back and emits them along with loading and error events. Every remote
 * call sends the affiliate name, the uid cut after its first "|", and the token as a bearer
 * header.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.database.entities.topstories.StoryItemEntity
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.datasource.readitlater.RemoteReadItLaterDataSource
import com.bravevan.data.restructure.dto.toStoryItem
import com.bravevan.data.restructure.dto.toStoryItemEntity
import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.network.network.Resource
import com.bravevan.network.network.ResourceHandler
import com.bravevan.network.network.events.NetworkEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect

class ReadLaterRepository(
    private val prefs: Prefs,
    private val localDataSource: LocalStoriesDataSource,
    private val remoteReadItLaterDataSource: RemoteReadItLaterDataSource,
    private val resourceHandler: ResourceHandler,
    private val affiliateInfo: AffiliateInfo
) : CoroutineScope {

    companion object {
        const val READ_IT_ADDED = "Added"
        const val READ_IT_REMOVED = "Removed"
    }

    // A fresh job is created on every access
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    /**
     * With no replay or extra buffer, an event emitted while nobody collects is lost. Because each
     * launch gets an unrelated Job, these coroutines cannot be cancelled together.
     */
    private val mutableSharedFlow = MutableSharedFlow<NetworkEvent>()
    val event: SharedFlow<NetworkEvent> = mutableSharedFlow

    fun toggleArticle(id: String) {
        launch {
            val readItLaterStatus = localDataSource.getStoryBy(id)
            val statusUpdateRequest =
                resourceHandler.tryResource(
                    call = {
                        when (readItLaterStatus?.isSaved) {
                            // Only a cached row with isSaved true leads to removal. A missing row
                            // (null) or a false flag falls through to saveStory. auth0IdToken must
                            // be set, or the !! throws inside the call.
                            true -> {
                                remoteReadItLaterDataSource.removeStory(affiliateInfo.affiliateWithoutCom,
                                    prefs.uid.removeAuth0Prefix(),
                                    id,
                                    prefs.auth0IdToken!!.toBearer())

                            }
                            else -> {
                                remoteReadItLaterDataSource.saveStory(affiliateInfo.affiliateWithoutCom,
                                    prefs.uid.removeAuth0Prefix(),
                                    id,
                                    prefs.auth0IdToken!!.toBearer())
                            }
                        }
                    }
                )

            statusUpdateRequest.collect {
                if (it is Resource.Success) {
                    // Every returned story is written as saved before the single story's flag is
                    // set below, so the update for id runs last.
                    it.response.stories.let { saveList(it) }

                    if (it.response.action == READ_IT_ADDED) {
                        // Item has been saved successfully and its book marked in the remote database
                        // Lets mark its book mark section in local db also
                        localDataSource.update(id, true)
                        // Here the first argument is always true, giving ReadItLaterChecked(true,
                        // false).
                        broadcastEvent(NewsNetworkEvent.ReadItLaterChecked(it.response.action == READ_IT_ADDED, false))

                    } else {
                        if (it.response.action == READ_IT_REMOVED) {
                            localDataSource.update(id, false)
                            // remote book mark has been removed. Lets toggle its flag in local database as well
                        }

                        // Both arguments test the same condition. "Removed" gives (true, true);
                        // any other action that is not "Added" gives (false, false) and leaves the
                        // local flag untouched.
                        broadcastEvent(
                            NewsNetworkEvent.ReadItLaterChecked(
                                it.response.action == READ_IT_REMOVED, it.response.action == READ_IT_REMOVED
                            )
                        )
                    }
                } else if (it is Resource.Error) {
                    broadcastEvent(NewsNetworkEvent.ExceptionOccur(it.networkException))
                }
            }
        }
    }

    fun checkReadItLater() {
        launch {
            val remoteReadItLaterListFlow = resourceHandler.tryResource(
                call = {
                    remoteReadItLaterDataSource.refreshReadItLaterList(
                        affiliateInfo.affiliateWithoutCom,
                        prefs.uid.removeAuth0Prefix(),
                        prefs.auth0IdToken!!.toBearer()
                    )
                }
            )

            // Success caches and publishes the list, HideLoading clears the loading state, and any
            // other non-error status turns loading on. The labelled return only ends handling of
            // the current item; collection continues.
            remoteReadItLaterListFlow.collect {
                when (it) {
                    is Resource.Success -> {
                        it.response.stories.let { saveList(it) }
                        // Get list from cache and show it
                        val bookmarkList = getBookMarkedList()

                        broadcastEvent(NewsNetworkEvent.ReadItLaterLoaded(bookmarkList))
                    }
                    is Resource.Error -> {
                        broadcastEvent(NewsNetworkEvent.ExceptionOccur(it.networkException))
                        return@collect
                    }
                    is Resource.HideLoading -> {
                        broadcastEvent(
                            NewsNetworkEvent.Loading(false)
                        )
                    }
                    else -> {
                        broadcastEvent(
                            NewsNetworkEvent.Loading(true)
                        )
                    }
                }

            }
        }
    }

    /**
     * Reads bookmarked rows from the cache after saveList has run and converts each one to a
     * StoryItem. The result is an empty list when nothing is bookmarked.
     */
    private suspend fun getBookMarkedList(): List<StoryItem> =
        withContext(Dispatchers.IO) {
            val bookmarkList = ArrayList<StoryItem>()

            localDataSource.getBookMarkedStories().let { bookMarks ->
                bookMarks.forEach { storyItemEntity ->
                    bookmarkList.add(storyItemEntity.toStoryItem())
                }
            }
            bookmarkList
        }

    /**
     * Entities are built with affiliateName, not the affiliateWithoutCom used for remote calls.
     * isSaved is forced to true on each entity, and all of them are inserted in one batch.
     */
    private suspend fun saveList(list: List<RemoteStoryItem>) {
        val stories = arrayListOf<StoryItemEntity>()
        list.forEach {
            it.toStoryItemEntity(affiliateInfo.affiliateName).apply {
                this.isSaved = true
            }.let { storyItemEntity -> stories.add(storyItemEntity) }
        }
        localDataSource.insert(stories, false)
    }

    /**
     * Only local flags are cleared, one update per bookmarked row. No remote call is made.
     */
    suspend fun deleteAllSavedList() {
        localDataSource.getBookMarkedStories().forEach {
            localDataSource.update(it.id, false)
        }
    }

    private fun String.toBearer(): String = "Bearer $this"

    /**
     * Drops everything up to and including the first "|". For example, "auth0|abc" becomes "abc"
     * and "a|b|c" becomes "b|c". A string without "|" is returned unchanged.
     */
    private fun String.removeAuth0Prefix(): String {
        var result = this

        this.indexOf("|").let {
            if (it != -1) {
                result = result.substring(it + 1, result.length)
            }
        }
        return result
    }

    private fun broadcastEvent(localeEvent: NetworkEvent) {
        // Each event is emitted in its own coroutine on the IO dispatcher, so two events sent back
        // to back may reach collectors in either order.
        launch { mutableSharedFlow.emit(localeEvent) }
    }

}
