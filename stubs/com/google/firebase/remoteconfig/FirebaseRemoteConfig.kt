// Stands in for Firebase Remote Config: the values are a flat JSON object fetched from ${newsapp.server}/remote-config.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import org.json.JSONObject
import java.net.URL
import kotlin.concurrent.thread

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var values = JSONObject()

    fun fetchAndActivate(): Task<Boolean> {
        val task = Task<Boolean>()
        thread {
            try {
                values = JSONObject(URL("${System.getProperty("newsapp.server")}/remote-config").readText())
                // Always true; the real SDK gives false when the fetched values were already
                // active.
                task.setResult(true)
            } catch (e: Exception) {
                task.setException(e)
            }
        }
        return task
    }

    fun getString(key: String): String = values.optString(key)

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
