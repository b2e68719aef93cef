// Stands in for Firebase In-App Messaging: a delivered message goes to the registered display component.
package com.google.firebase.inappmessaging

import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage

fun interface FirebaseInAppMessagingDisplay {
    fun displayMessage(inAppMessage: InAppMessage, callbacks: FirebaseInAppMessagingDisplayCallbacks)
}

interface FirebaseInAppMessagingDisplayCallbacks {
    fun impressionDetected()
    fun messageClicked(action: Action)
    fun messageDismissed(dismissType: InAppMessagingDismissType)

    /**
     * There is only CLICK here; the SDK's enum also has UNKNOWN_DISMISS_TYPE, AUTO and SWIPE.
     */
    enum class InAppMessagingDismissType { CLICK }
}

class FirebaseInAppMessaging private constructor() {
    private var display: FirebaseInAppMessagingDisplay? = null

    /** What display components reported for delivered messages, oldest first (the SDK logs these as campaign analytics). */
    val reports = mutableListOf<String>()

    fun setMessageDisplayComponent(display: FirebaseInAppMessagingDisplay?) {
        this.display = display
    }

    /** Shows a message as a campaign of the console would: through the display component, if one is set. */
    fun deliver(message: InAppMessage) {
        display?.displayMessage(message, object : FirebaseInAppMessagingDisplayCallbacks {
            override fun impressionDetected() {
                reports += "impression"
            }

            override fun messageClicked(action: Action) {
                reports += "click ${action.actionUrl}"
            }

            override fun messageDismissed(dismissType: FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType) {
                reports += "dismiss $dismissType"
            }
        })
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
