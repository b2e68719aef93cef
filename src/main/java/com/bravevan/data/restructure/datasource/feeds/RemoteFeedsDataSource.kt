/*
 * Declares Retrofit GETs for story lists, for all sections of an affiliate or one named section,
 * with caller-built query maps appended as parameters.
 */
package com.bravevan.data.restructure.datasource.feeds

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Keeps Map<String, Any> free of Java wildcards, because Retrofit rejects parameter types that
 * contain them.
 */
@JvmSuppressWildcards
interface RemoteFeedsDataSource {

    @GET("https://feeds.newsapp.example/latest/digest/{affiliate}/")
    suspend fun getFeeds(
        @Path("affiliate") affiliate: String,
        @QueryMap query: Map<String, Any>
    ): List<RemoteStoryItem>

    @GET("https://feeds.newsapp.example/latest/{affiliate}/{section}")
    suspend fun getSectionFeeds(
        @Path("affiliate") affiliate: String,
        @Path("section") section: String,
        @QueryMap query: Map<String, Any>
    ): List<RemoteStoryItem>
}
