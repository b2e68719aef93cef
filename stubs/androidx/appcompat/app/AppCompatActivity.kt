// Stands in for androidx.appcompat.app (AppCompatActivity, AppCompatDelegate): the night mode is applied to the activities' configuration and theme.
package androidx.appcompat.app

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import java.util.Collections
import java.util.WeakHashMap

open class AppCompatActivity : FragmentActivity() {
    val supportActionBar: android.app.ActionBar? get() = actionBar

    fun setSupportActionBar(toolbar: Toolbar?) = setActionBar(toolbar)

    /** An activity started after the night mode is set resolves its theme and resources with it from the start. */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        applyOverrideConfiguration(Configuration().apply { uiMode = AppCompatDelegate.nightUiMode() })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.activities += this
        super.onCreate(savedInstanceState)
    }
}

abstract class AppCompatDelegate {
    companion object {
        const val MODE_NIGHT_FOLLOW_SYSTEM = -1
        const val MODE_NIGHT_NO = 1
        const val MODE_NIGHT_YES = 2

        internal val activities: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())
        private var nightMode = MODE_NIGHT_FOLLOW_SYSTEM

        /** Switches the night-mode configuration of the running AppCompat activities and of those created later. */
        @JvmStatic
        fun setDefaultNightMode(mode: Int) {
            nightMode = mode
            // AndroidX recreates the running activities for a new mode; here their resources and
            // theme are updated in place instead.
            activities.toList().forEach(::applyNightMode)
        }

        internal fun nightUiMode() = when (nightMode) {
            MODE_NIGHT_YES -> Configuration.UI_MODE_NIGHT_YES
            MODE_NIGHT_NO -> Configuration.UI_MODE_NIGHT_NO
            else -> Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        }

        /** A running activity gets the new configuration, and its theme is resolved again under it. */
        private fun applyNightMode(activity: Activity) {
            val night = nightUiMode()
            val resources = activity.resources
            if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == night) return
            val config = Configuration(resources.configuration)
            config.uiMode = config.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv() or night
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
            activity.theme.setTo(resources.newTheme().apply { applyStyle(activity.themeResId, true) })
        }
    }
}
