/*
 * Retrofit calls to the Piano API at absolute URLs: verify sends its params as a form-encoded POST
 * body, getConversions sends them as GET query parameters, and both decode into
 * RemoteTermConversion.
 */
package com.bravevan.piano.datasource

import com.bravevan.piano.domain.piano.RemoteTermConversion
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface RemotePianoPurchaseVerificationDataSource {

    @FormUrlEncoded
    @POST("https://api.piano.io/api/v3/conversion/external/verify")
    suspend fun verify(@FieldMap params: Map<String, String?>): RemoteTermConversion

    @GET("https://api.piano.io/api/v3/conversion/list")
    suspend fun getConversions(@QueryMap params: Map<String, String?>): RemoteTermConversion
}
