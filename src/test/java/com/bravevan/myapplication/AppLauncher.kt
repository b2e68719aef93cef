package com.bravevan.myapplication

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bravevan.data.restructure.di.SERVER_PROPERTY
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.stubs.server.ContentServer
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File

/** Starts the app as a user does, against the content server stand-in on this machine. */
class AppLauncher(dataDir: File = File("stubs/server-data")) {
    val server = ContentServer(dataDir).also {
        it.start()
        System.setProperty(SERVER_PROPERTY, it.url)
        // The application is created lazily (robolectric.properties), so here: it starts with the server set.
        RuntimeEnvironment.getApplication()
    }

    fun launch(intent: Intent? = null): ActivityController<NavActivity> =
        Robolectric.buildActivity(NavActivity::class.java, intent).setup()

    fun stop() {
        stopKoin()
        server.stop()
        System.clearProperty(SERVER_PROPERTY)
    }
}

/** Runs the main looper until [condition] holds; work on other threads gets real time. */
fun waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The texts of the shown text views under this view, in layout order. */
fun View.visibleTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString()).filter { it.isNotBlank() }
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).visibleTexts() }
    else -> emptyList()
}
