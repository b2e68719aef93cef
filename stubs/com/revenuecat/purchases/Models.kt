// Stands in for RevenueCat 5.x customer and catalogue models.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

enum class PackageType { ANNUAL, MONTHLY }

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>)

class EntitlementInfo(val isActive: Boolean)

class EntitlementInfos(val all: Map<String, EntitlementInfo>) {
    val active: Map<String, EntitlementInfo> get() = all.filterValues { it.isActive }
    operator fun get(s: String) = all[s]
}

class CustomerInfo(val entitlements: EntitlementInfos, val activeSubscriptions: Set<String>)

enum class PurchasesErrorCode(val description: String) {
    NetworkError("Error performing request."),
    StoreProblemError("There was a problem with the store."),
}

class PurchasesError(val code: PurchasesErrorCode) {
    val message: String get() = code.description
}

class PurchasesConfiguration {
    class Builder(context: android.content.Context, apiKey: String) {
        /**
         * The context and API key are dropped; the real builder keeps them in the configuration.
         */
        fun build() = PurchasesConfiguration()
    }
}
