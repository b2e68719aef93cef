package com.bravevan.data.restructure.datasource.categories

import com.bravevan.data.restructure.remote.response.category.RemoteCategoryWrapper

import retrofit2.http.GET
import retrofit2.http.Path

// Remote data sources return the data exactly as it comes from the server.
interface RemoteCategoriesDataSource {

    /**
     * An absolute URL here overrides the Retrofit base URL, and both path segments are substituted
     * and URL-encoded by Retrofit.
     */
    @GET("https://feeds.newsapp.example/navigation/{affiliate}/{sideMenuKey}/")
    suspend fun getCategories(
        @Path("affiliate") affiliate: String,
        @Path("sideMenuKey") sideMenuKey: String
    ): RemoteCategoryWrapper
}
