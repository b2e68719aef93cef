// Stands in for RevenueCat 5.x store models.
package com.revenuecat.purchases.models

import org.json.JSONObject

enum class PurchaseState { UNSPECIFIED_STATE, PURCHASED, PENDING }

class StoreProduct(
    val sku: String,
    val price: String,
    val priceAmountMicros: Long,
    val subscriptionPeriod: String?,
    val freeTrialPeriod: String?,
)

class StoreTransaction(
    val orderId: String?,
    val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: PurchaseState,
    val isAutoRenewing: Boolean?,
    val signature: String?,
    val originalJson: JSONObject,
)
