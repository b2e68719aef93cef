/*
 * Wraps a Play Billing client built from an activity. queryPurchases opens the connection on
 * demand, then publishes subscription purchases paired with the given customer info through a
 * StateFlow. The purchase-update listener acknowledges any purchased but unacknowledged purchase
 * and otherwise only logs. A flag records successful setup so later queries run at once, and a
 * disconnect clears it so the next query reconnects first. destroy ends the connection only when
 * the client is ready.
 */
package com.bravevan.payment.billing.revenuecat.google

import android.app.Activity

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.revenuecat.purchases.CustomerInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import timber.log.Timber

/**
 * Wrapper for the [BillingClient]
 * when user has a [Purchase] set necessary listeners for purchases updates.
 */
class BillingManager(activity: Activity) {
    /**
     * I use [MutableStateFlow] so I can get purchases "outside" of the
     * [purchasesUpdatedListener]
     */
    private val _purchases = MutableStateFlow<Pair<List<Purchase>, CustomerInfo?>>(emptyList<Purchase>() to null)

    /**
     * Read-only view for collectors; it starts as an empty list paired with null customer info.
     */
    val purchases: StateFlow<Pair<List<Purchase>, CustomerInfo?>> = _purchases.asStateFlow()

    /**
     * Must be declared before billingClient, because property initializers run top to bottom and
     * the builder below passes this listener in.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                /**
                 * If purchase list is not known at the moment we
                 * simply do nothing.
                 */
                list?.forEach { purchase ->
                    /**
                     * When we've finished updating purchases
                     * we need to check every purchase:
                     * if it's purchased but not acknowledged yet we acknowledge it.
                     */
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                        // billingClient is declared later in the class, but this callback only
                        // runs on purchase updates, after construction has assigned it.
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                            log("acknowledgePurchase(), billingResult=$billingResult")
                        }
                    }
                }
                // The updated list is only logged here; the flow changes only through
                // queryPurchases.
                log("onPurchasesUpdated(), $list")
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> log("onPurchasesUpdated() - user cancelled the purchase flow - skipping")
            else -> log("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}")
        }
    }

    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener(purchasesUpdatedListener)
        .build()

    // flag to make sure we establish connection with Billing service only once
    private var isBillingServiceConnected: Boolean = false

    /**
     * Called with no argument, purchaserInfo is null, so the query is skipped and an empty list
     * paired with null is published.
     */
    fun queryPurchases(purchaserInfo: CustomerInfo? = null) {
        startServiceConnection {
            /**
             * If subscriptions are supported and customer info is known
             * we query the current subscriptions, otherwise an empty
             * list is published together with the customer info.
             */

            if (isSubscriptionPurchaseSupported() && purchaserInfo != null) {
                val subscriptionsResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                if (subscriptionsResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A null purchasesList publishes nothing, leaving the previous pair in place.
                    subscriptionsResult.purchasesList?.let {
                        _purchases.value = it to purchaserInfo
                    }

                } else {
                    // Nothing is published on error, so collectors keep whatever pair they last
                    // saw.
                    log("Error trying to query purchases: $subscriptionsResult")
                }
            } else _purchases.value = emptyList<Purchase>() to purchaserInfo
        }
    }

    fun destroy() {
        log("destroy()")
        // A client that is not ready is left alone; isBillingServiceConnected is not changed here.
        if (billingClient.isReady) billingClient.endConnection()
    }

    private fun startServiceConnection(task: () -> Unit) {
        // Once setup has succeeded, the task runs right away on the caller's thread without
        // reconnecting.
        if (isBillingServiceConnected) task()
        else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    log("onBillingSetupFinished(...), billingResult=$billingResult")
                    // Any response other than OK leaves the flag false and drops the task, so the
                    // caller's query never runs and nothing is published.
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            isBillingServiceConnected = true
                            task()
                        }
                    }
                }

                override fun onBillingServiceDisconnected() {
                    log("onBillingServiceDisconnected()")
                    // Clearing the flag makes the next startServiceConnection call open a new
                    // connection before running its task.
                    isBillingServiceConnected = false
                }
            })
        }
    }

    private fun isSubscriptionPurchaseSupported(): Boolean {
        val isSubscriptionSupportedResult =
            billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (isSubscriptionSupportedResult.responseCode != BillingClient.BillingResponseCode.OK)
            log("isSubscriptionPurchaseSupported(), not supported, error response: $isSubscriptionSupportedResult")
        // Any response code other than OK, whatever its cause, counts as unsupported.
        return isSubscriptionSupportedResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun log(message: String) {
        Timber.d("BillingManager  $message")
    }
}
