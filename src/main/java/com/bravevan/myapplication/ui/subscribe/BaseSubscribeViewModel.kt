/*
 * Drives a subscription paywall by turning events from a payment repository, a login manager and a
 * notifications bus into observable signals for the UI. The init block starts three coroutines on
 * viewModelScope, and they collect until that scope is cancelled. One closes the blocking view
 * when the stored subscription flag is set, one forwards Auth0 login events, and one maps payment
 * and sync events to dialogs, purchase or restore results, offerings and button text. Public
 * methods pass UI actions to the repository or login manager, and their results come back through
 * the event collectors rather than as return values.
 */
package com.bravevan.myapplication.ui.subscribe

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.auth.LoginManger
import com.bravevan.events.LocalEvent
import com.bravevan.events.NotificationsBus
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.user.UserService
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.bravevan.payment.billing.revenuecat.PaymentEvents
import com.bravevan.payment.billing.revenuecat.RevenuecatRepository
import com.android.billingclient.api.Purchase
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.StoreTransaction
import kotlinx.coroutines.launch

class BaseSubscribeViewModel(
    private val revenuecatRepository: RevenuecatRepository,
    private val notificationsBus: NotificationsBus,
    private val prefs: Prefs,
    private val userService: UserService,
    private val loginManger: LoginManger
) : ViewModel() {

    /**
     * Each pair holds a title and then a message, as the collector below posts them.
     */
    val showErrorDialog = SingleLiveEvent<Pair<String, String>>()
    val restorePurchases = SingleLiveEvent<CustomerInfo>()
    val makePurchases = SingleLiveEvent<Package>()
    val dismissDialog = SingleLiveEvent<Unit>()
    val closeBlockingView = SingleLiveEvent<Unit>()
    val isUserLoggedIn = SingleLiveEvent<Boolean>()
    val showErrorWithInternalAccess = SingleLiveEvent<Pair<String, String>>()
    val updateSubscribeButtonText = SingleLiveEvent<String>()
    val offering = SingleLiveEvent<Offering>()
    val auth0Login = SingleLiveEvent<Unit>()

    init {
        // Login state is read once, at construction, and is not posted again by this class.
        isUserLoggedIn.postValue(userService.isLoggedIn())
        // listen for local events on the notifications bus
        viewModelScope.launch {
            // The listener ignores what it receives and only checks the stored subscription flag
            // again.
            notificationsBus.listen {
                closeIfSubscribed()
            }
        }
        viewModelScope.launch {
            loginManger.event.collect {
                if (it is LocalEvent.Auth0LoginEvent) {
                    auth0Login.postValue(Unit)
                }
            }
        }

        viewModelScope.launch {
            // Branches are tested in order, and any event type not matched here is dropped; this
            // stream is checked for both PaymentEvents and LocalEvent types.
            revenuecatRepository.event.collect {
                Log.d("revenuecatRepository", "it $it")
                if (it is PaymentEvents.RevenuecatOfferingError) {
                    showErrorDialog.postValue(Pair(it.error, it.message))
                } else if (it is PaymentEvents.RevenuecatPurchasesError) {
                    // Purchase errors always get the fixed title "Exception", with the message
                    // taken from the error.
                    showErrorDialog.postValue(Pair("Exception", it.purchasesError.message))
                } else if (it is PaymentEvents.RevenuecatMakePurchaseEvent) {
                    makePurchases.postValue(it.package_)
                } else if (it is PaymentEvents.RevenuecatRestorePurchaseEvent) {
                    restorePurchases.postValue(it.purchaserInfo)
                } else if (it is LocalEvent.PianoMakeSubscriptionSuccess) {
                    // Other listeners are told about the subscription before the dialog and the
                    // blocking view are closed.
                    notificationsBus.broadcast(LocalEvent.UserSubscribeNotifications)
                    dismissDialog.postValue(Unit)
                    closeBlockingView.postValue(Unit)
                } else if (it is LocalEvent.PianoRestoreSubscriptionSuccess) {
                    notificationsBus.broadcast(LocalEvent.UserRestoreNotifications)
                    dismissDialog.postValue(Unit)
                    closeBlockingView.postValue(Unit)
                } else if (it is LocalEvent.PianoMakeSubscriptionError) {
                    // Sync failures go to the internal-access error signal rather than
                    // showErrorDialog.
                    showErrorWithInternalAccess.postValue(Pair("Error", "Something went wrong while trying to synchronize your subscription with our server"))
                } else if (it is LocalEvent.PianoRemoteTermConversionErrorError) {
                    showErrorWithInternalAccess.postValue(Pair("Error while trying to synchronize", "Something went wrong while trying to synchronize your subscription with our server"))
                } else if (it is PaymentEvents.RevenuecatOfferingEvent) {
                    offering.postValue(it.offering)
                } else if (it is PaymentEvents.RevenuecatOfferingUpdateSubscribeEvent) {
                    updateSubscribeButtonText.postValue(it.text)
                }
            }
        }
    }

    private fun closeIfSubscribed() {
        if (prefs.subscriptionStatus)
            closeBlockingView.postValue(Unit)
    }

    /**
     * Wraps the single transaction in a one-element list so that both overloads reach the same
     * repository call.
     */
    fun checkForProEntitlement(
        purchase: StoreTransaction,
        customerInfo: CustomerInfo
    ) {
        viewModelScope.launch {
            revenuecatRepository.checkForProEntitlement(listOf(purchase), customerInfo = customerInfo)
        }
    }

    fun checkForProEntitlement(
        purchase: List<Purchase>,
        customerInfo: CustomerInfo
    ) {
        viewModelScope.launch {
            revenuecatRepository.checkForProEntitlement(purchaseList = purchase, customerInfo = customerInfo)
        }
    }

    fun isActiveSubscription(): Boolean {
        // True only when the user service reports a RevenueCat subscription and the prefs flag is
        // still false: true and false gives true, while true and true gives false.
        return userService.isRevenueCatSubscribed() && !prefs.subscriptionStatus
    }

    fun closeArticleAndBlock() {
        if(isActiveSubscription()) {
            closeBlockingView.postValue(Unit)
        }
    }

    fun showError(error: PurchasesError) {
        revenuecatRepository.showError(error)
    }

    fun closeArticleAndBlockingView() {
        // The blocking view is closed first, and the close-article broadcast may follow.
        closeBlockingView.postValue(Unit)
        closeArticle()
    }

    fun closeArticle() {
        // Subscribed users keep the article open, so nothing is broadcast for them.
        if(!userService.isUserSubscribed()) {
            viewModelScope.launch {
                notificationsBus.broadcast(LocalEvent.CloseArticleEvent)
            }
        }
    }

    fun purchase(selection: Int) {
        // The selection is passed on unchanged, and the repository decides what it means.
        revenuecatRepository.purchase(selection)
    }

    fun restore() {
        revenuecatRepository.restore()
    }

    fun updateSubscribeButtonText(selection: Int) {
        revenuecatRepository.updateSubscribeButtonText(selection)
    }

    fun loadOffers(id: String? = null) {
        // A null, empty or whitespace-only id such as " " loads the default offers; any other id
        // loads the offers for that id.
        if (id.isNullOrBlank()) {
            revenuecatRepository.loadAvailableOffers()
        } else {
            revenuecatRepository.loadAvailableOffersBasedOnId(id)
        }
    }

    fun login() {
        // An Auth0LoginEvent that later arrives on loginManger.event is forwarded to auth0Login by
        // the init collector.
        loginManger.showLoginScreen()
    }
}
