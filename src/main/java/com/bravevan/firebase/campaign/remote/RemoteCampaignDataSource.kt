/*
 * Declares a Retrofit GET that fetches campaign data from a full URL given at call time and
 * returns the raw, undecoded body.
 */
package com.bravevan.firebase.campaign.remote

import com.bravevan.utils.annotations.NoReferer
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface RemoteCampaignDataSource {

    @NoReferer
    @GET
    suspend fun getCampaigns(@Url url : String): ResponseBody?
}
