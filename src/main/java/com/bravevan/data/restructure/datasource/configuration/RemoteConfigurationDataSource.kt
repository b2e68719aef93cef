/*
 * Declares one Retrofit GET that loads a ConfigurationWrapper from whatever absolute URL the
 * caller passes, since @Url replaces the base URL.
 */
package com.bravevan.data.restructure.datasource.configuration

import com.bravevan.data.restructure.remote.response.configuration.ConfigurationWrapper
import com.bravevan.utils.annotations.NoReferer

import retrofit2.http.GET
import retrofit2.http.Url

interface RemoteConfigurationDataSource {

    @NoReferer
    @GET
    suspend fun getBy(
        @Url url: String
    ): ConfigurationWrapper
}
