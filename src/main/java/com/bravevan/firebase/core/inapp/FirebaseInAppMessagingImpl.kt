/*
 * Routes in-app messages to a caller-supplied handler instead of rendering them: displayMessage
 * passes the message's campaign_id value and the display callbacks to openInApp.
 */
package com.bravevan.firebase.core.inapp

import android.content.Context
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage

class FirebaseInAppMessagingImpl(
    val context: Context,
    val openInApp: (String, FirebaseInAppMessagingDisplayCallbacks) -> Unit
) : FirebaseInAppMessagingDisplay {
    override fun displayMessage(
        inAppMessage: InAppMessage,
        callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) {

        // If there is no data map or no campaign_id entry, nothing is invoked and the callbacks
        // are never used.
        inAppMessage.data?.let {
            it["campaign_id"]?.let {campaignId ->  
                openInApp.invoke(
                    campaignId,
                    callbacks
                )
            }
        }
    }
}
