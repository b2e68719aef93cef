/*
 * Declares story fetches against two hosts: the feeds host for top stories and a content API for
 * single stories and searches. The sport call takes its full URL from the caller.
 */
package com.bravevan.data.restructure.datasource.stories

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem
import com.bravevan.data.restructure.remote.response.stories.SportStoriesWrapper
import com.bravevan.data.restructure.remote.response.stories.StoriesWrapper

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Needed so that Map<String, Any> carries no wildcard, which Retrofit would reject.
 */
@JvmSuppressWildcards
interface RemoteStoriesDataSource {

    /**
     * The caller's absolute URL replaces the base URL.
     */
    @GET
    suspend fun getSportTopStories(
        @Url sportsTopUrl: String
    ): SportStoriesWrapper

    @GET("https://feeds.newsapp.example/topstories/{affiliate}")
    suspend fun getTopStories(@Path("affiliate") affiliate: String): StoriesWrapper

    /**
     * The affiliate goes out as the website query parameter.
     */
    @GET("https://api.contentcms.example/content/v4/stories")
    suspend fun getStoryBy(
        @Query("_id") storyId: String,
        @Query("website") affiliate: String
    ): RemoteStoryItem

    @GET("https://api.contentcms.example/content/v4/search/published")
    suspend fun getStoriesBy(
        @QueryMap params: Map<String, Any>
    ): StoriesWrapper
}
