package com.bravevan.myapplication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.data.restructure.di.SERVER_PROPERTY
import com.bravevan.firebase.Constant
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.stubs.server.ContentServer
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/** Starts the app as a user does, against the content server stand-in on this machine. */
class AppLauncher(dataDir: File = File("stubs/server-data")) {
    /**
     * The server must be running and its URL set in the system property before the application is
     * created, so the app's setup reads this server's address.
     */
    val server = ContentServer(dataDir).also {
        it.start()
        System.setProperty(SERVER_PROPERTY, it.url)
        // The application is created lazily (robolectric.properties), so here: it starts with the server set.
        RuntimeEnvironment.getApplication()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the activity is on
     * screen when this returns.
     */
    fun launch(intent: Intent? = null): ActivityController<NavActivity> =
        Robolectric.buildActivity(NavActivity::class.java, intent).setup()

    /** Launches the app and waits for the top stories: six stories and an ad slot. */
    fun launchToTopStories(): NavActivity = launch().get().also { activity ->
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 7 }
    }

    /**
     * Koin is stopped so the next launcher in the same JVM can start its own context. The property
     * is cleared so later code does not see this server's URL.
     */
    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(SERVER_PROPERTY)
    }
}

/** Runs the main looper until [condition] holds; work on other threads gets real time. */
fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    // The condition is checked after every idle of the main looper. A condition that already holds
    // returns after one pass, which is why waitFor { true } serves to run pending main-thread work
    // once.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // This fails only after an idle and a check have run past the deadline.
        check(System.currentTimeMillis() < end) { "timed out" }
        // The sleep gives background threads real time to post their results to the main looper.
        Thread.sleep(20)
    }
}

/** The texts of the shown text views under this view, in layout order. */
fun View.visibleTexts(): List<String> = when {
    // isShown checks the parents too, so any view under a hidden parent yields nothing.
    !isShown -> emptyList()
    // Blank texts are dropped, so empty labels never take a place in the asserted lists.
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    // Depth first, children in index order, which is layout order for linear layouts.
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}

/** The texts of the alert the app shows, if one is shown. */
fun Activity.alertTexts() = window.decorView.findViewWithTag<View>("alerter")?.visibleTexts()

/** The content of the latest dialog (a bottom sheet). */
fun sheet(): View = ShadowDialog.getLatestDialog().window!!.decorView

/** A copy of the sample data in [dir] whose remote config holds one promotion (7 free days, then a 3-day offer) and [config]. */
fun trialData(dir: File, vararg config: Pair<String, String>): File {
    // overwrite = true makes a reused folder start again from the sample data each time.
    File("stubs/server-data").copyRecursively(dir, overwrite = true)
    val promotion = JSONObject().put("id", "spring").put("offerCampaignId", "trial_offer").put("offerId", "introyearly")
        .put("freeDayCampaignId", "trial_free_days").put("numberOfFreeDays", 7).put("offerAvailabilityDays", 3)
    val file = File(dir, "remote-config.json")
    // "promotions" is stored as a string holding a JSON array, not as a nested array. The config
    // pairs are put afterwards, so they can replace any key, promotions included.
    file.writeText(JSONObject(file.readText()).put("promotions", "[$promotion]").apply { config.forEach { put(it.first, it.second) } }.toString())
    return dir
}

/** This device's trial_offer node in the database. */
fun trialNode() = Firebase.database.reference.child("devices")
    .child(Constant.deviceId(RuntimeEnvironment.getApplication())).child("campaigns").child("trial_offer")

/** What the listened flows emit, taken out by kind as it comes. */
class Events : CopyOnWriteArrayList<Any>() {
    // With Unconfined, collection runs on the emitting thread, so each value is in the list by the
    // time the emit returns.
    val scope = CoroutineScope(Dispatchers.Unconfined)

    fun listen(flow: Flow<Any>) {
        scope.launch { flow.collect { add(it) } }
    }

    // Waits up to 10 s for the first element of type E that [match] accepts. It is removed, so a
    // later await cannot return it again; other elements stay.
    inline fun <reified E : Any> await(crossinline match: (E) -> Boolean = { true }): E {
        var found: E? = null
        waitFor(10_000) { found = filterIsInstance<E>().firstOrNull { match(it) }; found != null }
        // Removes the first equal element, which is the one just found.
        remove(found)
        return found!!
    }
}
