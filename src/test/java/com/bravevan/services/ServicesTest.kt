/*
 * Tests the data and service layers without the app's UI: the plain Application is used and Koin
 * is started by hand with the data and services modules. An AppLauncher built over trial data
 * provides the server those services talk to. An Events helper collects events from repository
 * flows and the notifications bus so tests can await a given type. tearDown cancels the helper's
 * scope, stops the launcher and removes the devices node from the Firebase database. The tests
 * cover configuration caching, remote config and trials, campaigns and in-app messages, latest
 * news, Piano checks, a store purchase and Auth0 sign-in.
 */
package com.bravevan.services

import android.app.Application
import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import com.auth0.Auth0Repository
import com.auth0.android.lock.Lock
import com.bravevan.firebase.core.user.UserService
import com.bravevan.payment.billing.revenuecat.PaymentEvents
import com.bravevan.payment.billing.revenuecat.RevenuecatRepository
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.models.StoreTransaction
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowAlertDialog
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.di.dataModules
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.FeedsRepository
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.di.servicesModules
import com.bravevan.events.LocalEvent
import com.bravevan.events.NotificationsBus
import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.campaign.TrialCampaignManagement
import com.bravevan.firebase.campaign.events.CampaignNetworkEvent
import com.bravevan.firebase.campaign.model.Promotions
import com.bravevan.firebase.campaign.startOfTheTrialStatus
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.model.AdvanceResult
import com.bravevan.model.Transaction
import com.bravevan.myapplication.AppLauncher
import com.bravevan.myapplication.Events
import com.bravevan.myapplication.trialData
import com.bravevan.myapplication.waitFor
import com.bravevan.payment.billing.revenuecat.command.CheckGlobalPianoSubscriberCommand
import com.bravevan.piano.data.PianoRepository
import com.bravevan.piano.data.ValidateWithPianoCommand
import com.bravevan.piano.manger.PianoManger
import com.google.firebase.database.ktx.database
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServicesTest : KoinComponent {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var app: AppLauncher
    private val events = Events()
    /**
     * Today's date as an ISO string, compared with dates the services store in Prefs.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        // A fresh temp folder holds the trial data, with force_version overridden so remote config
        // can be checked.
        app = AppLauncher(trialData(folder.newFolder(), "force_version" to "4.2.0"))
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataModules + servicesModules)
        }
    }

    @After
    fun tearDown() {
        events.scope.cancel()
        app.stop()
        // Entries written under devices are removed so they do not carry into the next test.
        Firebase.database.reference.child("devices").removeValue()
    }

    @Test
    fun configurationIsCachedOnlyWhenNewer() = runBlocking<Unit> {
        val repository = get<ConfigurationRepository>()
        val prefs = get<Prefs>()
        events.listen(repository.event)
        // Worked example: with the stored timestamp at Long.MAX_VALUE, no server configuration
        // counts as newer, so nothing is cached and the local configuration stays null.
        prefs.configurationLastModified = Long.MAX_VALUE
        repository.startApp()
        events.await<NewsNetworkEvent.ConfigUpdated>()
        assertNull(repository.getLocalConfiguration())

        // At 0 any server configuration is newer, so it is cached and the stored timestamp takes
        // the server's value.
        prefs.configurationLastModified = 0
        repository.startApp()
        events.await<NewsNetworkEvent.ConfigUpdated>()
        assertEquals("TMLEHIGH0002", repository.getTermId("lehighvalleylive_yearly"))
        assertEquals(1796115600000, prefs.configurationLastModified)

        // With the server stopped, the same call reports ConfigError.
        app.server.stop()
        repository.startApp()
        events.await<NewsNetworkEvent.ConfigError>()
    }

    @Test
    fun remoteConfigPromotionStartsATrial() {
        val prefs = get<Prefs>()
        events.listen(get<ConfigurationRepository>().event)
        // Both sources are listened to before startApp, so the remote config event and the
        // campaign dates event are both caught.
        events.listen(get<TrialCampaignManagement>().event)
        get<ConfigurationRepository>().startApp()
        events.await<NewsNetworkEvent.FirebaseUpdated>()
        assertEquals("4.2.0", get<AdvanceRemoteConfig>().forceVersion)
        events.await<CampaignNetworkEvent.CampaignDatesUpdatd>()
        assertEquals("trial_offer", prefs.activePromotionId)
        assertEquals(today, prefs.activePromotionDate)
        // The first start also records install date and version.
        assertEquals(today, prefs.dateOfFirstInstall)
        assertEquals("4.1.9.2", prefs.firstVersionInstalled)
    }

    @Test
    fun aCompletedTrialIsNotChosenAgain() {
        val prefs = get<Prefs>()
        val trials = get<TrialCampaignManagement>()
        // Two promotions that differ only in id, so the choice between them comes down to
        // completion state.
        val promotions = listOf("trial_a", "trial_b").map { Promotions(it, it, null, null, 7, 3) }
        // The database answers through listeners on the main thread.
        trials.checkActiveTrials(promotions)
        waitFor { true }
        assertEquals("trial_a", prefs.activePromotionId)
        assertEquals(today, prefs.activePromotionDate)
        assertTrue(startOfTheTrialStatus(promotions, prefs).endsWith("we have 7 left"))

        // Completing the trial clears the active id to an empty string, and the next check skips
        // trial_a and picks trial_b.
        trials.markAsCompleteStatus()
        waitFor { true }
        assertEquals("", prefs.activePromotionId)
        trials.checkActiveTrials(promotions)
        waitFor { true }
        assertEquals("trial_b", prefs.activePromotionId)
    }

    @Test
    fun campaignsAreParsedAndInAppMessagesOpenThem() = runBlocking<Unit> {
        val repository = get<CampaignRepository>()
        events.listen(repository.getEvent())
        // Called before deliver below; the NotificationEvent awaited there depends on this setup.
        repository.initInAppMessaging(RuntimeEnvironment.getApplication())
        repository.processCampaign()
        // The three campaigns arrive in this order, and the first carries two bullets and the
        // notification type.
        val campaigns = events.await<CampaignNetworkEvent.CampaignEvent>().campaign
        assertEquals(listOf("welcome_notifications", "trial_offer", "trial_free_days"), campaigns.map { it.id })
        assertEquals(listOf("Breaking news alerts", "Daily morning briefing"), campaigns[0].bullets?.map { it.text })
        assertEquals("notification", campaigns[0].type)
        assertEquals("Subscribe", repository.getTrialCampaign("trial_offer").first().primaryButtonTitle)

        // Delivering a message with a campaign_id produces a NotificationEvent whose campaign
        // equals the parsed one.
        FirebaseInAppMessaging.getInstance().deliver(InAppMessage(mapOf("campaign_id" to "welcome_notifications")))
        assertEquals(campaigns[0], events.await<CampaignNetworkEvent.NotificationEvent>().notificationCampaign)
    }

    @Test
    fun latestNewsComeThroughFeedsRepository() = runBlocking<Unit> {
        val repository = get<FeedsRepository>()
        events.listen(repository.event)
        repository.getFeeds()
        // Polls for up to 10 seconds until a non-empty StoriesLoaded arrives.
        waitFor(10_000) { events.any { it is NewsNetworkEvent.StoriesLoaded && it.list.isNotEmpty() } }
        val all = events.filterIsInstance<NewsNetworkEvent.StoriesLoaded>().last().list
        // Stories come newest first by displayDate.
        assertEquals(all.sortedByDescending { it.displayDate }, all)

        // This build has no latest-news tag; an affiliate with one asks for its stories only.
        AffiliateInfo::class.java.getDeclaredField("latestNewsTag").apply { isAccessible = true }.set(get<AffiliateInfo>(), "easton")
        events.clear()
        repository.getFeeds()
        // Waits for two StoriesLoaded events after the clear and checks the last, which holds two
        // stories tagged easton.
        waitFor(10_000) { events.filterIsInstance<NewsNetworkEvent.StoriesLoaded>().size == 2 }
        val tagged = events.filterIsInstance<NewsNetworkEvent.StoriesLoaded>().last().list
        assertEquals(2, tagged.size)
        assertTrue(tagged.all { "easton" in it.tags.orEmpty() })
    }

    @Test
    fun pianoSubscriptionCheckBranches() = runBlocking<Unit> {
        val piano = get<PianoRepository>()
        val transaction = Transaction("", "GPA.1", "com.ap.advlehigh", 1L, 1, "token", true, null, "id", "aid", "TM1", "sku")
        // checkSubscription maps restore plus Success(true) to restore success, and a new purchase
        // plus an error to make-subscription error.
        assertEquals(LocalEvent.PianoRestoreSubscriptionSuccess, piano.checkSubscription(true, transaction, AdvanceResult.Success(true)))
        assertEquals(LocalEvent.PianoMakeSubscriptionError, piano.checkSubscription(false, transaction, AdvanceResult.Error("")))
        // Piano finds no access, so the purchase goes to Piano, which does not verify it.
        val result = get<CheckGlobalPianoSubscriberCommand>().execute()
        assertEquals(AdvanceResult.Success(false), result)
        assertEquals(LocalEvent.PianoMakeSubscriptionError, piano.checkSubscription(false, transaction, result))
        assertEquals(AdvanceResult.ErrorEvent(LocalEvent.PianoRemoteTermConversionErrorError), get<ValidateWithPianoCommand>().execute(transaction))

        // Metering a subscriber-exclusive story opens the paywall.
        events.scope.launch { get<NotificationsBus>().listen { events += it } }
        // Metering a URL tagged subscriber-exclusive sends OpenPayWall with the paywall anchor on
        // the bus.
        get<PianoManger>().trackMeter("https://www.lehighvalleylive.com/news/story.html", listOf("@subscriberexclusive"))
        assertEquals(LocalEvent.OpenPayWall("#paywall"), events.await<LocalEvent.OpenPayWall>())
    }

    @Test
    fun aPurchaseThroughTheStoreEndsUnpaid() {
        val store = get<RevenuecatRepository>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        events.listen(store.event)
        get<UserService>().initUserService(RuntimeEnvironment.getApplication())
        // loadAvailableOffers is called again on each poll until an offering event appears.
        waitFor(10_000) { store.loadAvailableOffers(); events.any { it is PaymentEvents.RevenuecatOfferingEvent } }
        store.updateSubscribeButtonText(0)
        // Package 0 is the yearly one, so the button text is the yearly price.
        assertEquals("$49.99/year", events.await<PaymentEvents.RevenuecatOfferingUpdateSubscribeEvent>().text)

        // Completion goes to the entitlement check and errors go to showError, so both outcomes
        // surface as store events.
        val callback = object : PurchaseCallback {
            override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                runBlocking { store.checkForProEntitlement(listOf(storeTransaction), customerInfo = customerInfo) }
            }
            override fun onError(error: PurchasesError, userCancelled: Boolean) = store.showError(error)
        }
        store.purchase(0)
        // purchase(0) only emits the chosen package; the test makes the actual store call with it.
        Purchases.sharedInstance.purchasePackage(activity, events.await<PaymentEvents.RevenuecatMakePurchaseEvent>().package_, callback)
        assertEquals("There was a problem with the store.", events.await<PaymentEvents.RevenuecatPurchasesError>().purchasesError.message)
        store.restore()
        // Restore reports no active entitlements, and the user stays unsubscribed.
        assertTrue(events.await<PaymentEvents.RevenuecatRestorePurchaseEvent>().purchaserInfo.entitlements.active.isEmpty())
        assertFalse(get<UserService>().isUserSubscribed())

        // Only a test may grant a purchase: the subscription is then taken without Piano for a signed-out user.
        Purchases.sharedInstance.grantForTest("subscriberexclusive")
        store.purchase(0)
        Purchases.sharedInstance.purchasePackage(activity, events.await<PaymentEvents.RevenuecatMakePurchaseEvent>().package_, callback)
        // The granted purchase passes the entitlement check and ends in make-subscription success,
        // marking the user subscribed.
        events.await<LocalEvent.PianoMakeSubscriptionSuccess>()
        assertTrue(get<UserService>().isUserSubscribed())
    }

    @Test
    fun signInStoresCredentialsAndSignOutClearsThem() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val repository = get<Auth0Repository>()
        val prefs = get<Prefs>()
        events.listen(repository.event)
        // Lock is built with a Koin-provided first argument and the repository's callback, so a
        // sign-in reaches the repository's event flow.
        Lock.newBuilder(get(), repository.authenticationCallbackLock).closable(true).build(activity).show()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A confirm with empty fields leaves the dialog open.
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(android.R.id.text1).setText("reader@example.com")
        // Here the email alone is filled before the second confirm, which completes sign-in.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        events.await<LocalEvent.Auth0FinishLogin>()
        assertEquals("reader@example.com", prefs.email)
        // The stored uid carries the auth0 prefix, and both the repository and UserService report
        // a signed-in user.
        assertTrue(prefs.uid.startsWith("auth0|"))
        assertTrue(repository.isLoggedIn() && get<UserService>().isLoggedIn())

        // Signing out through UserService also signs out the repository and clears the stored
        // email to an empty string.
        get<UserService>().logout()
        assertFalse(repository.isLoggedIn())
        assertEquals("", prefs.email)
    }
}
