package com.bravevan.model

/**
 * A store purchase with the Piano user token, application id and term it is verified against.
 */
data class Transaction(
    val developerPayload: String,
    val orderId: String?,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String,
    val autoRenewing: Boolean,
    val signature: String?,
    val userToken: String,
    val aid: String,
    val pianoTermId: String,
    val productId: String
)
