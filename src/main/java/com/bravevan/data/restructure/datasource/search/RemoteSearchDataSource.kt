package com.bravevan.data.restructure.datasource.search

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

@JvmSuppressWildcards
interface RemoteSearchDataSource {

    /**
     * The url is the full request URL, and the map entries are appended to it as query
     * parameters.
     */
    @GET
    suspend fun getSearchBy(
        @Url url: String,
        @QueryMap params: Map<String, Any>
    ): List<RemoteStoryItem>

}
