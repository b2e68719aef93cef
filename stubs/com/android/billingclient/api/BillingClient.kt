// Stands in for Google Play Billing 4.x: a client that connects and finds no purchases on this device.
package com.android.billingclient.api

import android.content.Context

class BillingResult(val responseCode: Int) {
    override fun toString() = "BillingResult(responseCode=$responseCode)"
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class Purchase(
    val orderId: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val isAutoRenewing: Boolean,
    val developerPayload: String,
    val signature: String,
) {
    object PurchaseState {
        const val PURCHASED = 1
    }

    class PurchasesResult(private val billingResult: BillingResult, val purchasesList: List<Purchase>?) {
        val responseCode get() = billingResult.responseCode
    }
}

class BillingClient private constructor() {
    var isReady = false
        private set

    /**
     * The client is ready at once and reports OK before returning, whereas the real client binds
     * to Play asynchronously.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    fun isFeatureSupported(feature: String) = BillingResult(BillingResponseCode.OK)

    /**
     * This always reports OK with no purchases, unlike the real client, which lists owned
     * purchases.
     */
    fun queryPurchases(skuType: String) = Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK), emptyList())

    /**
     * This always answers ITEM_NOT_OWNED at once.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) =
        listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED))

    class Builder {
        fun enablePendingPurchases() = this
        // The listener is dropped, so no purchase update ever arrives.
        fun setListener(listener: PurchasesUpdatedListener) = this
        fun build() = BillingClient()
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val SUBS = "subs"
    }

    object FeatureType {
        const val SUBSCRIPTIONS = "subscriptions"
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
