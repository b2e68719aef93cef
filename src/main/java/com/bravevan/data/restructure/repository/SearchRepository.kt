/*
 * Runs a story search and turns each resource state into a NetworkEvent: a success becomes
 * StoryItems, an error becomes ExceptionOccur, and anything else becomes a Loading event. flowOn
 * moves the request and this mapping onto the IO dispatcher, whatever dispatcher collects the
 * flow.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.datasource.search.RemoteSearchDataSource
import com.bravevan.data.restructure.dto.toStoryItem
import com.bravevan.network.network.Resource
import com.bravevan.network.network.ResourceHandler
import com.bravevan.network.network.events.NetworkEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class SearchRepository(
    private val remoteSearchDataSource: RemoteSearchDataSource,
    private val resourceHandler: ResourceHandler,
    private val affiliateInfo: AffiliateInfo
) {

    /**
     * The stories holding every word of [query], as loading, result and error events.
     */
    fun search(query: String): Flow<NetworkEvent> = resourceHandler.tryResource {
        // The query goes out as "q", and the result count is fixed at 30 through the same query
        // map.
        remoteSearchDataSource.getSearchBy(affiliateInfo.searchUrl, mapOf("q" to query, "size" to 30))
    }.map {
        // In the else branch, Loading is true only for ShowLoading; any other state that is
        // neither success nor error gives Loading(false).
        when (it) {
            is Resource.Success -> NewsNetworkEvent.StoriesLoaded(it.response.map { story -> story.toStoryItem(affiliateInfo.affiliateName) })
            is Resource.Error -> NewsNetworkEvent.ExceptionOccur(it.networkException)
            else -> NewsNetworkEvent.Loading(it == Resource.ShowLoading)
        }
    }.flowOn(Dispatchers.IO)
}
