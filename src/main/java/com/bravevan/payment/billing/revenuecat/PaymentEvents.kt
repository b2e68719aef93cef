/*
 * Events of the RevenueCat payment flow, sent as AdvanceEvent: a loaded offering or its error, a
 * package to buy, restored customer info, a purchase error, and new subscribe button text. Being
 * sealed, a when over them can be exhaustive.
 */
package com.bravevan.payment.billing.revenuecat

import com.bravevan.events.AdvanceEvent
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError

sealed class PaymentEvents : AdvanceEvent {
    data class RevenuecatOfferingEvent(val offering: Offering) : PaymentEvents()
    data class RevenuecatOfferingError(val error: String, val message: String) : PaymentEvents()
    data class RevenuecatMakePurchaseEvent(val package_: Package) : PaymentEvents()
    data class RevenuecatRestorePurchaseEvent(val purchaserInfo: CustomerInfo) : PaymentEvents()
    data class RevenuecatPurchasesError(val purchasesError: PurchasesError) : PaymentEvents()
    data class RevenuecatOfferingUpdateSubscribeEvent(val text: String) : PaymentEvents()
}
