/*
 * Sends one store purchase to Piano's verification endpoint and returns its term conversion.
 * getPianoTermConversion builds the request parameters from the transaction and the given
 * provider. transactionToJson packs the purchase fields and the signature into a JSON string for
 * the fields parameter.
 */
package com.bravevan.piano.data

import com.bravevan.model.Transaction
import com.bravevan.piano.datasource.RemotePianoPurchaseVerificationDataSource
import com.bravevan.piano.domain.piano.RemoteTermConversion

import org.json.JSONObject

class PianoPurchaseRepository(
    private val purchaseVerificationDataSource: RemotePianoPurchaseVerificationDataSource,
) {

    private companion object {
        @Deprecated("Deprecated")
        private const val RESPONSE_IN_APP_PURCHASE_DATA = "INAPP_PURCHASE_DATA"
        @Deprecated("Deprecated")
        private const val RESPONSE_IN_APP_SIGNATURE = "INAPP_DATA_SIGNATURE"
    }

    suspend fun getPianoTermConversion(
        transaction: Transaction,
        provider: String,
    ): RemoteTermConversion {

        // Every value comes straight from the transaction, except user_provider, which comes from
        // the caller, and fields, which is the serialized purchase JSON or null.
        val params = mapOf(
            "aid" to transaction.aid,
            "term_id" to transaction.pianoTermId,
            "user_token" to transaction.userToken,
            "user_provider" to provider,
            "fields" to transactionToJson(transaction),
        )

        return purchaseVerificationDataSource.verify(params)
    }

    /**
     * If any put throws, this returns null, so the fields entry of the map is null rather than an
     * exception reaching the caller.
     */
    private fun transactionToJson(transaction: Transaction): String? {
        return try {
            JSONObject().apply {
                // The inner object is stored as its toString() text, not as a nested object, so
                // the purchase data appears as an escaped JSON string inside the outer object.
                put(RESPONSE_IN_APP_PURCHASE_DATA, JSONObject().apply {
                    put("productId", transaction.productId)
                    put("orderId", transaction.orderId)
                    put("packageName", transaction.packageName)
                    put("purchaseTime", transaction.purchaseTime)
                    put("purchaseState", transaction.purchaseState)
                    put("purchaseToken", transaction.purchaseToken)
                    put("autoRenewing", transaction.autoRenewing)
                }.toString())
                put(RESPONSE_IN_APP_SIGNATURE, transaction.signature)
            }.toString()
        } catch (e: Exception) {
            null
        }
    }
}
