/*
 * Asks the shared RevenueCat Purchases instance for customer info and sets a flag when any
 * entitlement named in entitlementIds is active, then returns that flag.
 */
package com.bravevan.payment.billing.revenuecat.command

import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

class RevenuecatSubscribedCommand() {

    var entitlementIds = listOf(
        "subscriberexclusive",
        "introyearly",
    )

    fun execute(): Boolean {
        var isSub = false
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = { isSub = false },
            onSuccess = { purchaserInfo ->
                for (entitlementId in entitlementIds) {
                    // A missing entitlement yields null, which is not equal to true, so it counts
                    // as inactive.
                    val active = purchaserInfo.entitlements[entitlementId]?.isActive == true
                    // Only true is ever assigned here, so a later inactive entitlement cannot
                    // clear one found active earlier.
                    if (active) {
                        isSub = active
                    }
                }
            }
        )
        return isSub
    }
}
