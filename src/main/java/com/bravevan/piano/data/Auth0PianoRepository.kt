/*
 * Asks Piano's purchase verification data source for the signed-in user's term conversions and
 * turns them into a subscribed flag. getConversions builds the request from the affiliate's Piano
 * aid and the Auth0 id token kept in prefs. checkSubscribe returns Success(true) when at least one
 * conversion has granted user access, and Success(false) when none does, including an empty list.
 */
package com.bravevan.piano.data

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.model.AdvanceResult
import com.bravevan.piano.datasource.RemotePianoPurchaseVerificationDataSource
import com.bravevan.piano.domain.piano.RemoteTermConversion
import com.bravevan.piano.domain.piano.RemoteTermConversionSuccess

import timber.log.Timber

class Auth0PianoRepository(
    private val purchaseVerificationDataSource: RemotePianoPurchaseVerificationDataSource,
    private val prefs: Prefs,
    private val affiliateInfo: AffiliateInfo,
) {

    suspend fun checkSubscribe(): AdvanceResult<Boolean> {
        try {
            val conversionResult = getConversions()

            // A conversion result of any other type skips this block and ends in the Error below.
            if (conversionResult is RemoteTermConversionSuccess) {
                // Subscribed if any conversion grants the user access
                val isSubscribed =
                    conversionResult.conversions.any { it.userAccess?.granted == true }
                return AdvanceResult.Success(isSubscribed)
            }

        } catch (e: Exception) {
            // The exception is logged and swallowed, so callers see the same empty-message Error
            // as for a non-success result.
            Timber.e("*** Auth0 Piano checkSubscribe error ${e.localizedMessage}")
        }
        return AdvanceResult.Error("")
    }

    private suspend fun getConversions(): RemoteTermConversion {
            val params = mapOf(
                "aid" to affiliateInfo.pianoAid,
                "user_ref" to prefs.auth0IdToken,
            )

            return purchaseVerificationDataSource.getConversions(params)
    }
}
