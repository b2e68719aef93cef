/*
 * Exercises app-wide behaviour under Robolectric: notification intents, checkout analytics, remote
 * version warnings, bus and connectivity alerts, night mode and the sponsored slot. Each test
 * instance copies the sample server data into a fresh temporary directory, and AppLauncher serves
 * that copy and creates the application before any test body runs. Tests then drive NavActivity
 * through its navigator and views, polling with waitFor, which idles the main looper between
 * checks. Because the update-warning test rewrites remote-config.json before each launch, the data
 * copy belongs to one test and is deleted in tearDown.
 */
package com.bravevan.myapplication

import android.app.AlertDialog
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.data.restructure.utils.NetworkUtils
import com.bravevan.data.restructure.utils.NetworkUtilsImpl
import com.bravevan.events.LocalEvent
import com.bravevan.events.NotificationsBus
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.ui.navigation.ConfigurationViewModel
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.Purchases
import net.nativo.sdk.NativoSDK
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber
import java.io.File
import java.nio.file.Files
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppWideTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own copy and rewriting
     * remote-config.json never touches the shared sample directory.
     */
    private val data = Files.createTempDirectory("data").toFile().also { File("stubs/server-data").copyRecursively(it) }
    /**
     * The server is started and its URL published in this initializer, so Koin and the application
     * are ready before the test body runs.
     */
    private val app = AppLauncher(data)

    @After
    fun tearDown() {
        // Stops Koin and the server and clears the server property, so the next test's launcher
        // starts from nothing; the data copy is deleted only after the server has stopped.
        app.stop()
        // Removes every tree a test planted, so a capturing tree does not keep collecting messages
        // in later tests.
        Timber.uprootAll()
        data.deleteRecursively()
    }

    @Test
    fun notificationLooksUpTheArticleOrFallsBackToTheWebViewAndIsLogged() {
        // Collects each message logged through Timber, so the app's log lines for opened
        // notifications can be checked below.
        val logs = mutableListOf<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                logs += message
            }
        })
        val story = "https://www.lehighvalleylive.com/news/2026/12/easton-council-approves-downtown-repaving.html"
        // The link arrives as a "url" extra with a title, as a push notification would deliver it;
        // the app must resolve it to a story in the sample data.
        val controller = app.launch(Intent().putExtra("url", story).putExtra("message_title", "Repaving"))
        val activity = controller.get()
        val headline = "Easton council approves plan to repave downtown streets next spring"
        // Passes only when story details is current and the first text of the pager's list is the
        // headline, meaning the article was found rather than opened in the web view.
        waitFor {
            activity.navigator.getCurrentDestinationId() == R.id.storyDetailsFragment && activity.findViewById<View>(R.id.view_pager)
                ?.findViewById<View>(R.id.recycler_view)?.visibleTexts()?.firstOrNull() == headline
        }
        val unknown = "https://www.lehighvalleylive.com/news/no-such-story.html"
        // newIntent hands a second intent to the running activity; this VIEW link has no matching
        // story in the sample data, so the app falls back to the web view destination.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(unknown)))
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.webviewFragment }
        // The text after the first ": " of each log line lists id, title, body and image. The
        // first open carries only the extra title, and the second carries the VIEW link as its
        // body.
        assertEquals(
            listOf("id=null title=Repaving body=null image=null", "id=null title=null body=$unknown image=null"),
            logs.filter { it.startsWith("notification opened") }.map { it.substringAfter(": ") }
        )
    }

    @Test
    fun subscribeSheetReportsOfferCancelledAndCompletedCheckouts() {
        val activity = app.launchToTopStories()
        // Cleared after launch, so only the events logged from the subscribe sheet are counted;
        // each entry's first item is the event name.
        val events = FirebaseAnalytics.getInstance(activity).loggedEvents.apply { clear() }
        activity.navigator.callSubscriber()
        // The sheet loads its packages asynchronously, so the click waits until the radio group
        // holds both options.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RadioGroup>(R.id.radio_group_packages)?.childCount == 2 }
        val subscribe = ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_subscribe)
        subscribe.performClick()
        // Per the final assertion, two events means offer_selected and checkout_cancelled for this
        // attempt, made before any purchase is granted; the alert left on screen is then
        // dismissed.
        waitFor { events.size == 2 }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Signed in, the granted purchase goes to Piano, whose verification the server refuses.
        GlobalContext.get().get<Prefs>().apply {
            uid = "auth0|reader"
            auth0IdToken = "token"
        }
        // With the product granted, the second click reaches checkout_complete even though the
        // signed-in verification fails.
        Purchases.sharedInstance.grantForTest("subscriberexclusive")
        subscribe.performClick()
        waitFor { events.size == 4 }
        assertEquals(listOf("offer_selected", "checkout_cancelled", "offer_selected", "checkout_complete"), events.map { it.first })
    }

    @Test
    fun higherRemoteVersionsShowTheUpdateWarning() {
        // Keeps the previous controller so each launchWith can destroy the earlier activity first.
        var launched: ActivityController<NavActivity>? = null
        // Ends the earlier activity, launches the app and returns the warning that the new activity shows, if any.
        fun launchWith(force: String, recommend: String): AlertDialog? {
            // Replaces the whole remote config in this test's copy with just these four keys; the
            // next launch picks them up.
            File(data, "remote-config.json").writeText(JSONObject(mapOf(
                "force_version" to force, "force_message" to "Update now",
                "recommend_version" to recommend, "recommend_message" to "Update soon"
            )).toString())
            // Null on the first call. Later calls finish the previous activity, so at most one
            // launch's warning is left to match.
            launched?.pause()?.stop()?.destroy()
            val activity = app.launch().also { launched = it }.get()
            // getLatestAlertDialog can still return the earlier launch's warning, so a dialog
            // counts only when its base context is the new activity.
            val shown = { ShadowAlertDialog.getLatestAlertDialog()?.takeIf { (it.context as ContextWrapper).baseContext == activity } }
            // Each launch but the last gives one version above this build's.
            val higher = force != recommend
            // When the versions differ, the wait also needs the warning. When they are equal, an
            // initialised config settles it, so a null result then means no warning was shown.
            waitFor { activity.viewModel<ConfigurationViewModel>().value.isInit && (!higher || shown() != null) }
            return shown()
        }
        // A two-digit part counts as a number: 4.1.10 comes after 4.1.9.2.
        val force = launchWith("4.1.10", "4.1.9.2")!!
        assertTrue(force.isShowing)
        assertFalse(shadowOf(force).isCancelable)
        assertEquals("Update now", shadowOf(force).message)

        // Upgrade opens the store app, or the store's web page when no app takes the market link.
        val application = shadowOf(RuntimeEnvironment.getApplication())
        val upgrade = force.getButton(AlertDialog.BUTTON_NEGATIVE)
        upgrade.performClick()
        // A no-op condition still idles the main looper once, so work posted by the click runs
        // before the started intent is read.
        waitFor { true }
        assertEquals("market://details?id=com.bravevan.myapplication", application.nextStartedActivity.dataString)
        // From here on, startActivity fails for intents nothing resolves. The market link has no
        // resolver, so the second click must fall back to the store's web page.
        application.checkActivities(true)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ap.advlehigh"))
        // The web intent is registered to a browser activity, so it can start while the market
        // link still cannot.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(web, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        upgrade.performClick()
        waitFor { true }
        assertEquals(web.dataString, application.nextStartedActivity.dataString)

        // Here the force version is below the recommend version, so the cancelable recommendation
        // with its own message is shown instead.
        val recommend = launchWith("4.1.9.2", "4.2.0")!!
        assertTrue(shadowOf(recommend).isCancelable)
        assertEquals("Update soon", shadowOf(recommend).message)
        // Equal strings make higher false, so launchWith returns once config is initialised, and
        // no warning of this activity is found.
        assertNull(launchWith("4.1.9.2", "4.1.9.2"))
    }

    @Test
    fun appWideEventsAndLostNetworkShowAlerts() {
        val activity = app.launch().get()
        val bus = GlobalContext.get().get<NotificationsBus>()
        // Each event must replace the alert text with exactly its message, so list equality also
        // proves the previous alert's text is gone.
        listOf(
            LocalEvent.LoginUserEvent to "You are signed in",
            LocalEvent.LogoutUserEvent to "You are signed out",
            LocalEvent.UserRestoreNotifications to "Your subscription has been restored",
            LocalEvent.UserSubscribeNotifications to "Thank you for subscribing"
        ).forEach { (event, message) ->
            bus.broadcast(event)
            waitFor { activity.alertTexts() == listOf(message) }
        }
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        // Removes the shadow's networks, then reports the active one lost to every registered
        // callback, as the platform would; the app reacts with the offline alert.
        shadowOf(connectivity).clearAllNetworks()
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        waitFor { activity.alertTexts()?.firstOrNull() == "You are offline" }

        // Network callbacks come on another thread while listeners come and go on this one.
        val networkUtils = GlobalContext.get().get<NetworkUtils>()
        // The listener does nothing: only adding and removing it concurrently with callbacks
        // matters.
        val listener = object : NetworkUtilsImpl.NetWorkListener {
            override fun onConnected() = Unit
            override fun onDisConnected() = Unit
        }
        var failure: Throwable? = null
        val networkCallbacks = shadowOf(connectivity).networkCallbacks
        // For one second this thread keeps calling onAvailable on every registered callback, and
        // any exception it meets is kept in failure instead of being lost with the thread.
        val callbacks = thread {
            val end = System.currentTimeMillis() + 1_000
            try {
                while (System.currentTimeMillis() < end) networkCallbacks.forEach { it.onAvailable(network) }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Adding and removing run for as long as the callback thread lives, so both overlap for
        // the whole second.
        while (callbacks.isAlive) {
            networkUtils.addNetWorkListener(listener)
            networkUtils.removeNetWorkListener(listener)
        }
        assertNull(failure)
    }

    @Test
    fun nightModeFollowsPrefsAtStart() {
        // Koin is already running because the launcher created the application, so the preference
        // is stored before the activity reads it at start.
        GlobalContext.get().get<Prefs>().nightModeEnabled = true
        val activity = app.launch().get()
        // Only the night bits of uiMode are compared; the decor background must also be dark, with
        // luminance under 0.1.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(Color.luminance((activity.window.decorView.background as ColorDrawable).color) < 0.1f)
    }

    @Test
    fun nativoSlotOpensTheSponsoredLandingPage() {
        val activity = app.launchToTopStories()
        val root = activity.window.decorView
        // The list's first child is a container of rows; the fifth row wraps the sponsored slot,
        // and its first child takes the click.
        val rows = root.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) as ViewGroup
        (rows.getChildAt(4) as ViewGroup).getChildAt(0).performClick()
        val page = ShadowDialog.getLatestDialog().window!!.decorView
        // The landing page dialog shows the SDK's title and author constants between the fixed
        // labels.
        assertEquals(listOf("Sponsored", NativoSDK.TITLE, "By ", NativoSDK.AUTHOR), page.visibleTexts())
        page.findViewById<View>(R.id.share_icon).performClick()
        // The share click starts a chooser, and the real share intent travels in EXTRA_INTENT,
        // with the sponsored title as its text.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(NativoSDK.TITLE, share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
