/*
 * Reports whether the user allows this app's notifications, by asking the system notification
 * service.
 */
package com.bravevan.data.restructure.notification

import android.content.Context

class NotificationManager(private val context: Context) {
    fun checkNotificationsEnabled(): Boolean =
        context.getSystemService(android.app.NotificationManager::class.java).areNotificationsEnabled()
}
