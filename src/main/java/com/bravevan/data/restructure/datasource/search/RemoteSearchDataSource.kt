package com.bravevan.data.restructure.datasource.search

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

@JvmSuppressWildcards
interface RemoteSearchDataSource {

    /**
     * Despite its name, this parameter is the full request URL, and the map entries are appended
     * to it as query parameters.
     */
    @GET
    suspend fun getSearchBy(
        @Url affiliate: String,
        @QueryMap params: Map<String, Any>
    ): List<RemoteStoryItem>

}
