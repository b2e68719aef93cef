package com.bravevan.myapplication

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command, not a test: starts the content server stand-in over `-Ddata=FOLDER`
 * (default `stubs/server-data`), launches the app, waits for the top stories, prints the screen's
 * texts and writes `target/screenshot.png`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        // The data folder comes from the `data` system property and falls back to the bundled
        // server data.
        val app = AppLauncher(File(System.getProperty("data") ?: "stubs/server-data"))
        try {
            val activity = app.launch().get()
            val root = activity.window.decorView
            // Waits up to 30 000 ms until the top-stories adapter has items. A missing list or
            // adapter counts as zero.
            waitFor(30_000) { (root.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0 }
            println("App started; the screen shows:")
            root.visibleTexts().forEach { println("  $it") }
            // NATIVE graphics mode lets draw paint real pixels. The bitmap matches the root's size
            // under the configured screen qualifiers.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality 100 has no effect. The target folder must already
            // exist, or opening the stream throws.
            File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/screenshot.png")
        } finally {
            // The server is stopped even when the wait times out.
            app.stop()
        }
    }
}
