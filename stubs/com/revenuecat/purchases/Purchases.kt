// Stands in for RevenueCat 5.x Purchases: catalogue from ${newsapp.server}/products.json; nothing is owned, a purchase
// fails and a restore finds none, unless a test grants an entitlement.
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.PurchaseState
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import org.json.JSONObject
import java.net.URL
import java.util.UUID
import kotlin.concurrent.thread

class Purchases private constructor() {
    private val main = Handler(Looper.getMainLooper())
    private var grantedForTest: String? = null
    private val owned = mutableSetOf<String>()

    /** Test use only: later purchases succeed and give [entitlement]. */
    fun grantForTest(entitlement: String) {
        grantedForTest = entitlement
    }

    /**
     * Does nothing; the real SDK sends the store's existing purchases to RevenueCat.
     */
    fun syncPurchases() = Unit

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        thread {
            val result = runCatching { readOfferings() }
            main.post {
                // Any failure, including malformed JSON, becomes NetworkError; the real SDK
                // reports a code that matches the cause.
                result.fold(callback::onReceived) { callback.onError(PurchasesError(PurchasesErrorCode.NetworkError)) }
            }
        }
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        main.post { callback.onReceived(customerInfo()) }
    }

    /**
     * Only rereads local state; the real restore queries the store and syncs its purchases.
     */
    fun restorePurchases(callback: ReceiveCustomerInfoCallback) = getCustomerInfo(callback)

    fun purchasePackage(activity: Activity, packageToPurchase: Package, listener: PurchaseCallback) {
        main.post {
            if (grantedForTest == null) {
                // Without grantForTest no billing flow opens, and the purchase fails at once with
                // StoreProblemError.
                listener.onError(PurchasesError(PurchasesErrorCode.StoreProblemError), false)
            } else {
                val sku = packageToPurchase.product.sku
                val time = System.currentTimeMillis()
                val token = UUID.randomUUID().toString()
                owned += sku
                val json = JSONObject().put("productId", sku).put("purchaseToken", token)
                listener.onCompleted(
                    StoreTransaction("GPA.$time", time, token, PurchaseState.PURCHASED, true, null, json),
                    customerInfo()
                )
            }
        }
    }

    private fun customerInfo(): CustomerInfo {
        val entitlement = grantedForTest?.takeIf { owned.isNotEmpty() }
        return CustomerInfo(
            EntitlementInfos(listOfNotNull(entitlement).associateWith { EntitlementInfo(true) }),
            owned.toSet()
        )
    }

    private fun readOfferings(): Offerings {
        val json = JSONObject(URL("${System.getProperty("newsapp.server")}/products.json").readText())
        val offerings = json.getJSONObject("offerings")
        val all = offerings.keys().asSequence().associateWith { id ->
            val packages = offerings.getJSONArray(id)
            Offering(id, (0 until packages.length()).map { packages.getJSONObject(it).toPackage() })
        }
        return Offerings(all[json.optString("current")], all)
    }

    private fun JSONObject.toPackage() = Package(
        getString("identifier"),
        PackageType.valueOf(getString("type")),
        StoreProduct(
            getString("sku"), getString("price"), getLong("priceAmountMicros"),
            optString("subscriptionPeriod").ifEmpty { null }, optString("freeTrialPeriod").ifEmpty { null }
        )
    )

    companion object {
        @JvmStatic
        lateinit var sharedInstance: Purchases
            private set

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration) = Purchases().also { sharedInstance = it }
    }
}
