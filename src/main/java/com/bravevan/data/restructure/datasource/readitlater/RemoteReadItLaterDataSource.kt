/*
 * Declares the per-user read-it-later calls: one GET fetches the saved list, and two POSTs add or
 * remove a single article. Each call puts affiliate and uid into the path and sends the caller's
 * auth string unchanged as the Authorization header. Each returns a RemoteReadItLaterResponse.
 */
package com.bravevan.data.restructure.datasource.readitlater

import com.bravevan.data.restructure.remote.response.readitlater.RemoteReadItLaterResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RemoteReadItLaterDataSource {
    /**
     * Fetches the user's saved-list digest.
     */
    @GET("https://feeds.newsapp.example/{affiliate}/user/{uid}/readitlater/digest")
    suspend fun refreshReadItLaterList(
        @Path("affiliate") affiliate: String,
        @Path("uid") uid: String,
        @Header("Authorization") auth: String
    ): RemoteReadItLaterResponse

    /**
     * Saves by POSTing to the article's readitlater path, with the string body left empty unless
     * the caller gives one.
     */
    @POST("https://feeds.newsapp.example/{affiliate}/user/{uid}/article/{articleId}/readitlater")
    suspend fun saveStory(
        @Path("affiliate") affiliate: String,
        @Path("uid") uid: String,
        @Path("articleId") storyId: String,
        @Header("Authorization") auth: String,
        @Body task: String = "" // empty body by default
    ): RemoteReadItLaterResponse

    /**
     * Removes by POSTing to the article's read path, not by a DELETE.
     */
    @POST("https://feeds.newsapp.example/{affiliate}/user/{uid}/article/{articleId}/read")
    suspend fun removeStory(
        @Path("affiliate") affiliate: String,
        @Path("uid") uid: String,
        @Path("articleId") storyId: String,
        @Header("Authorization") auth: String,
        @Body task: String = "" // empty body by default
    ): RemoteReadItLaterResponse
}
