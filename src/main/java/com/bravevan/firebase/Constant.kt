/*
 * Reads the device's Android ID from secure settings, and gives an empty string when the system
 * returns null.
 */
package com.bravevan.firebase

import android.content.Context
import android.provider.Settings

object Constant {
    fun deviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
