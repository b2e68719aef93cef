/*
 * Events passed between app components through NotificationsBus. All but OpenPayWall are
 * singletons, so those compare by identity and carry no data; OpenPayWall carries the paywall id
 * to show.
 */
package com.bravevan.events

sealed class LocalEvent : AdvanceEvent {

    object Auth0SaveUserCredentialsError : LocalEvent()

    object Auth0RefreshTokenError : LocalEvent()

    object Auth0GetUserInfoError : LocalEvent()

    object Auth0CheckSubscriberError : LocalEvent()

    object Auth0ExceptionError : LocalEvent()

    // to finish login
    object Auth0FinishLogin : LocalEvent()

    // to start login
    object Auth0StartLoading : LocalEvent()

    object PianoMakeSubscriptionSuccess : LocalEvent()

    // Restore Successful
    object PianoRestoreSubscriptionSuccess : LocalEvent()

    object PianoMakeSubscriptionError : LocalEvent()

    object PianoRemoteTermConversionErrorError : LocalEvent()

    object Auth0LoginEvent : LocalEvent()

    object LogoutEvent: LocalEvent()

    object CloseArticleEvent: LocalEvent()

    object LogoutUserEvent: LocalEvent()

    object LoginUserEvent: LocalEvent()

    data class OpenPayWall(val paywallId: String): LocalEvent()

    object UserRestoreNotifications: LocalEvent()

    object UserSubscribeNotifications: LocalEvent()

    object CloseSubscribeNotification: LocalEvent()

    /**
     * Neutral value the bus sends to replace a broadcast event once its delay ends.
     */
    object EmptyEvent: LocalEvent()

    /**
     * True for the four login, logout and notification events after which the bus schedules an
     * EmptyEvent.
     */
    fun isBroadcastEvents(): Boolean {
        return this == LoginUserEvent || this == LogoutUserEvent ||
                this == UserRestoreNotifications || this == UserSubscribeNotifications
    }
}
