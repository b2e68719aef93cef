/*
 * Retrofit interface that fetches one story by its article URL and affiliate. The absolute URL in
 * @GET replaces the client's base URL.
 */
package com.bravevan.data.restructure.datasource.notification

import com.bravevan.data.restructure.remote.response.stories.RemoteStoryItem

import retrofit2.http.GET
import retrofit2.http.Query

interface RemoteNotificationDataSource {

    /**
     * The story published at this article URL.
     */
    @GET("https://api.contentcms.example/content/v4/stories")
    suspend fun getStoryByUrl(
        @Query("website_url") websiteUrl: String,
        @Query("website") affiliate: String
    ): RemoteStoryItem
}
