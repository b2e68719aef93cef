package com.bravevan.myapplication.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands mailto: links to the email apps and tel: links to the dialer.
 */
class Router {
    /**
     * startActivity throws ActivityNotFoundException when no app takes the intent.
     */
    fun handleMailTo(url: String, context: Context) = context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))

    /**
     * ACTION_DIAL only opens the dialer with the number and places no call.
     */
    fun handleTel(url: String, context: Context) = context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
}
