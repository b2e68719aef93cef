/*
 * Wraps the RevenueCat SDK so that offerings, purchases and restores become AdvanceEvent values on
 * one shared flow, and purchases are then checked against Piano. initRevenueCat must run first: it
 * configures Purchases, then asynchronously fills the offering cache and the subscribed flag that
 * the other methods read. checkForProEntitlement turns each store purchase into a Transaction and,
 * when it matches an active subscription, hands it to validatePurchaseWithPiano. Every result,
 * success or error, reaches callers only through broadcastEvent.
 */
package com.bravevan.payment.billing.revenuecat

import android.content.Context
import android.util.Log
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.events.AdvanceEvent
import com.bravevan.events.LocalEvent
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.model.Transaction
import com.bravevan.payment.billing.revenuecat.command.CheckGlobalPianoSubscriberCommand
import com.bravevan.piano.data.PianoRepository
import com.android.billingclient.api.Purchase
import com.auth0.Auth0Repository
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlin.coroutines.CoroutineContext

class RevenuecatRepository(
    private val context: Context,
    internal val configurationRepository: ConfigurationRepository,
    private val globalPianoSubscriberCommand: CheckGlobalPianoSubscriberCommand,
    private val pianoRepository: PianoRepository,
    private val auth0Repository: Auth0Repository,
    internal val affiliateInfo: AffiliateInfo,
    internal val prefs: Prefs,
    private val advanceRemoteConfig: AdvanceRemoteConfig,
) : CoroutineScope, ReceiveCustomerInfoCallback,ReceiveOfferingsCallback{

    /**
     * A fresh Job is built on every access, so each launch gets its own parent job and nothing
     * here cancels them as a group; work runs on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * With no replay or buffer configured, an event emitted while nobody is collecting is dropped,
     * not queued.
     */
    val event = MutableSharedFlow<AdvanceEvent>()
    /**
     * Null until the offerings callback from loadOffers arrives, so offer lookups, purchase and
     * updateSubscribeButtonText do nothing before then.
     */
    private var offeringList: Map<String, Offering>? = null
    private var currentOfferId: String? = null
    /**
     * Only ever set to true; no code here resets it to false.
     */
    private var isRevenuecatSubscribed: Boolean = false

    fun initRevenueCat() {
        // With an empty key nothing is configured, and the later Purchases.sharedInstance calls
        // here rely on configure having run first.
        if (affiliateInfo.revenueCatApiKey.isNotEmpty()) {
            val configuration = PurchasesConfiguration.Builder(
                context, affiliateInfo.revenueCatApiKey
            ).build()
            Purchases.configure(configuration)
            checkIsRevenuecatSubscribed()
            Purchases.sharedInstance.syncPurchases()
            loadOffers()
        }
    }

    private fun loadOffers() {
        // The error lambda is empty, so a failed offerings load leaves offeringList null without
        // any event.
        Purchases.sharedInstance.getOfferingsWith({}) {
            offeringList = it.all
            currentOfferId = it.current?.identifier
        }
    }

    private fun checkIsRevenuecatSubscribed() {
        Purchases.sharedInstance.getCustomerInfoWith({}) {
            // Any active entitlement at all counts as subscribed; which entitlement it is does not
            // matter.
            if (it.entitlements.active.isNotEmpty()) {
                isRevenuecatSubscribed = true
            }
        }
    }

    /**
     * An unknown id, or a call before offerings have loaded, changes nothing and broadcasts
     * nothing.
     */
    fun loadAvailableOffersBasedOnId(id: String) {
        val offer = offeringList?.get(id)
        if (offer != null) {
            currentOfferId = id
            broadcastEvent(PaymentEvents.RevenuecatOfferingEvent(offer))
        }
    }

    fun loadAvailableOffers(){
        // Always selects the offering with this fixed identifier.
        currentOfferId = "subscriberexclusive"
        loadAvailableOffersBasedOnId(currentOfferId!!)
    }

    /**
     * Both lists may be given; store transactions are processed before Google Play purchases, one
     * at a time, because each flow is collected to completion.
     */
    suspend fun checkForProEntitlement(
        storeTransaction : List<StoreTransaction>? = null,
        purchaseList : List<Purchase>? = null,
        customerInfo: CustomerInfo
    ) {
        // This refresh is asynchronous and is not awaited, so the flag may still be stale while
        // the loops below run.
        checkIsRevenuecatSubscribed()
        storeTransaction?.forEach {
            convertPurchaseToTransaction(storeTransaction = it, customerInfo = customerInfo).collect {
                if (it != null){
                    checkForProEntitlement(it,customerInfo)
                }
            }
        }
        purchaseList?.forEach {
            convertPurchaseToTransaction(purchase = it, customerInfo = customerInfo).collect {
                if (it != null){
                    checkForProEntitlement(it,customerInfo)
                }
            }
        }
    }

    /**
     * Only a transaction whose productId equals the first entry of activeSubscriptions is
     * validated, and always as a new purchase rather than a restore.
     */
    private fun checkForProEntitlement(transaction: Transaction,customerInfo: CustomerInfo) {
        val error = checkRevenuecatOfferingError(customerInfo)
        if (error){
            if (transaction.productId == customerInfo.activeSubscriptions.first()) {
                validatePurchaseWithPiano(isRestore = false,transaction)
            }
        }
    }

    /**
     * Despite its name, returns true when at least one active subscription exists; when there is
     * none it broadcasts an error event and returns false.
     */
    private fun checkRevenuecatOfferingError(customerInfo: CustomerInfo): Boolean {
        val isEntitlementEmpty = customerInfo.activeSubscriptions.isEmpty()
        if (isEntitlementEmpty) {
            broadcastEvent(PaymentEvents.RevenuecatOfferingError("Error", "No Active Subscriptions Found"))
            return false
        }
        return true
    }

    private fun validatePurchaseWithPiano(isRestore: Boolean, transaction: Transaction) {
        launch {
            // Piano is disabled in remote config before either branch runs, so logged-out users
            // see this too.
            advanceRemoteConfig.disablePiano()
            // Without a logged-in user the subscription is reported as successful directly
            if (!auth0Repository.isLoggedIn()) {
                if (isRestore) {
                    broadcastEvent(LocalEvent.PianoRestoreSubscriptionSuccess)
                } else {
                    broadcastEvent(LocalEvent.PianoMakeSubscriptionSuccess)
                }
                return@launch
            }

            // For logged-in users, the global subscriber check result goes with the transaction to
            // PianoRepository, and whatever event it returns is broadcast as is.
            val result = globalPianoSubscriberCommand.execute()
            val pianoEvent = pianoRepository.checkSubscription(isRestore, transaction, result)
            broadcastEvent(pianoEvent)
        }
    }

    /**
     * selection is a position in the current offering's package list; with no offering loaded
     * nothing is broadcast, and the UI performs the actual purchase from the emitted package.
     */
    fun purchase(selection: Int) {
        val packageToPurchase =offeringList?.get(currentOfferId)?.availablePackages?.get(selection)
        packageToPurchase?.apply {
            broadcastEvent(PaymentEvents.RevenuecatMakePurchaseEvent(this))
        }
    }

    fun restore() {
        // Failures reuse showError, so restore errors arrive as the same RevenuecatPurchasesError
        // event as other SDK errors.
        Purchases.sharedInstance.restorePurchasesWith(this::showError) {
            broadcastEvent(PaymentEvents.RevenuecatRestorePurchaseEvent(it))
        }
    }

    fun showError(error: PurchasesError) {
        broadcastEvent(PaymentEvents.RevenuecatPurchasesError(error))
    }

    /**
     * Emission runs in its own coroutine, so callers never suspend and the order in which events
     * arrive is not guaranteed.
     */
    private fun broadcastEvent(localeEvent: AdvanceEvent) {
        launch {
            event.emit(localeEvent)
        }
    }

    fun updateSubscribeButtonText(selection: Int) {
        val packageToPurchase =offeringList?.get(currentOfferId)?.availablePackages?.get(selection)
        packageToPurchase?.apply {
            // ANNUAL packages get the suffix "year"; every other type, including weekly or
            // lifetime, gets "month".
            val id = if (packageType == PackageType.ANNUAL) "year" else "month"
            broadcastEvent(PaymentEvents.RevenuecatOfferingUpdateSubscribeEvent("${product.price}/$id"))
        }
    }

    override fun onReceived(customerInfo: CustomerInfo) {

    }

    /**
     * Logs the SDK error message under the getOfferingsWith tag and does nothing else.
     */
    override fun onError(error: PurchasesError) {
        Log.d("getOfferingsWith", "getOfferingsWith ... " + error.message)
    }

    override fun onReceived(offerings: Offerings) {
    }

    /**
     * Emits exactly one value: the Play purchase is used when present, otherwise the store
     * transaction, and null when both are missing. The product and term come from the first active
     * subscription rather than from the purchase itself.
     */
    private fun convertPurchaseToTransaction(
        purchase: Purchase? = null,
        storeTransaction: StoreTransaction? =null,
        customerInfo: CustomerInfo
    ): Flow<Transaction?> = channelFlow {
        val productId = customerInfo.activeSubscriptions.first()
        val termId =configurationRepository.getTermId(productId)
        // A missing token becomes an empty string in the Transaction.
        val pianoToken = prefs.auth0IdToken
        val transaction = purchase?.let {
            toTransaction(it, pianoToken.orEmpty(), termId, productId, affiliateInfo.pianoAid)
        } ?:  run {
            storeTransaction?.let {
                toTransaction(it, pianoToken.orEmpty(), termId, productId, affiliateInfo.pianoAid)
            }
        }
        send( transaction)
    }

    private fun toTransaction(
        purchase: Purchase, pianoToken: String, termId: String, productId: String,
        pianoAid: String
    ): Transaction {
        return Transaction(
            purchase.developerPayload,
            purchase.orderId,
            purchase.packageName,
            purchase.purchaseTime,
            purchase.purchaseState,
            purchase.purchaseToken,
            purchase.isAutoRenewing,
            purchase.signature,
            pianoToken, pianoAid, termId, productId
        )
    }

    private fun toTransaction(
        transaction: StoreTransaction, pianoToken: String, termId: String, productId: String,
        pianoAid: String
    ): Transaction {
        Log.d("toTransaction", "here the json ${transaction.originalJson}" )
        // Store transactions carry no developer payload, so it is left empty; the package name
        // comes from affiliateInfo, the state is stored as its enum ordinal, and a null auto-renew
        // flag counts as false.
        return Transaction(
            "",
            transaction.orderId,
            affiliateInfo.packageName,
            transaction.purchaseTime,
            transaction.purchaseState.ordinal,
            transaction.purchaseToken,
            transaction.isAutoRenewing == true,
            transaction.signature,
            pianoToken, pianoAid, termId, productId
        )
    }

    /**
     * Returns false until the customer info request started by initRevenueCat or
     * checkForProEntitlement has reported an active entitlement.
     */
    fun isRevenueCatSubscribed() = isRevenuecatSubscribed

}
