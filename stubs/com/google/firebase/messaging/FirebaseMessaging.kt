// Stands in for Firebase Cloud Messaging: a registration token made once per process.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    /**
     * A new token is made in each process; FCM keeps one token across app launches.
     */
    val token: Task<String> = Task<String>().setResult(UUID.randomUUID().toString())

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
