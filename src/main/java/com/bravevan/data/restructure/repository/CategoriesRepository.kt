/*
 * Loads the side-menu categories and publishes them as events on a shared flow rather than as
 * return values. getCategories suspends until the remote resource flow ends, and each successful
 * response is cached before it is sent. The flow keeps no replay, so a caller must collect event
 * before calling getCategories, or the events are lost.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.datasource.categories.LocalCategoriesDataSource
import com.bravevan.data.restructure.datasource.categories.RemoteCategoriesDataSource
import com.bravevan.data.restructure.dto.toCategory
import com.bravevan.data.restructure.dto.toCategoryEntity
import com.bravevan.network.network.Resource
import com.bravevan.network.network.ResourceHandler
import com.bravevan.network.network.events.NetworkEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class CategoriesRepository(
    private val remoteDataSource: RemoteCategoriesDataSource,
    private val localDataSource: LocalCategoriesDataSource,
    private val resourceHandler: ResourceHandler,
    private val affiliateInfo: AffiliateInfo
) : CoroutineScope {

    /**
     * The getter builds a new Job on every access, so each launch gets its own unrelated parent;
     * nothing here cancels them together.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO

    /**
     * With no replay and no buffer, emit waits for every current subscriber, and an event sent
     * while nobody collects is dropped.
     */
    private val mutableSharedFlow = MutableSharedFlow<NetworkEvent>()
    val event: SharedFlow<NetworkEvent> = mutableSharedFlow

    /**
     * Cached categories are sent first when there are any; the menu from the server then
     * replaces them. A failed fetch sends nothing more.
     */
    suspend fun getCategories() {
        val localCategories = localDataSource.getCategories()
        if (localCategories.isNotEmpty()) {
            // The cached list goes out before any network work starts, so the menu can show while
            // the request is in flight.
            broadcastEvent(NewsNetworkEvent.CategoriesLoaded(localCategories.map { it.toCategory() }))
        }
        // Only Success is acted on; loading and error resources from the handler pass through
        // without effect.
        resourceHandler.tryResource {
            remoteDataSource.getCategories(affiliateInfo.affiliateWithoutCom, affiliateInfo.sideMenuKey)
        }.collect { resource ->
            if (resource is Resource.Success) {
                // The response's own top node is not kept: its children become the root
                // categories, numbered from 0 in server order.
                val categories = resource.response.children.mapIndexed { index, it -> it.toCategoryEntity(index) }
                // The cache is written before the event, so a later call finds these categories in
                // the local source.
                localDataSource.insert(categories)
                broadcastEvent(NewsNetworkEvent.CategoriesLoaded(categories.map { it.toCategory() }))
            }
        }
    }

    fun deleteAllCategories() {
        // Runs in its own coroutine and returns at once, before the rows are deleted.
        launch { localDataSource.deleteAllCategories() }
    }

    private fun broadcastEvent(localeEvent: NetworkEvent) {
        // Emitting in a new coroutine keeps the caller from suspending while subscribers are slow.
        launch { mutableSharedFlow.emit(localeEvent) }
    }
}
