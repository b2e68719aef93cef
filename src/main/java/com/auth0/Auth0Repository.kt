/*
 * Lock reports the sign-in outcome to authenticationCallbackLock. A success launches login on the
 * IO dispatcher, which stores the credentials and profile in Prefs and then asks
 * Auth0PianoRepository for the subscription. Each step is announced as an AdvanceEvent on event.
 * Collectors must already be subscribed when sign-in finishes, because the flow keeps no replay.
 */
package com.auth0

import com.bravevan.events.AdvanceEvent
import com.bravevan.events.LocalEvent
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.model.AdvanceResult
import com.bravevan.piano.data.Auth0PianoRepository
import com.auth0.android.lock.AuthenticationCallback
import com.auth0.android.lock.LockException
import com.auth0.android.result.Credentials
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Signs the user in through Lock: the credentials and the user's id and email go to Prefs, then
 * the Piano subscription is checked.
 */
class Auth0Repository(
    private val prefs: Prefs,
    private val auth0PianoRepository: Auth0PianoRepository
) : CoroutineScope {

    /**
     * Every read creates a new Job combined with Dispatchers.IO, so each launch below runs on the
     * IO pool under its own job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and an event sent while nobody collects is dropped.
     */
    private val mutableSharedFlow = MutableSharedFlow<AdvanceEvent>()
    val event: SharedFlow<AdvanceEvent> = mutableSharedFlow

    val authenticationCallbackLock = object : AuthenticationCallback() {
        override fun onAuthentication(credentials: Credentials) {
            // The callback cannot suspend, so login runs in a coroutine, and the callback returns
            // before the credentials are stored.
            launch { login(credentials) }
        }

        // Cancelling sign-in stores nothing and emits no event, so observers keep their current
        // state.
        override fun onCanceled() = Unit

        override fun onError(error: LockException) {
            launch { mutableSharedFlow.emit(LocalEvent.Auth0ExceptionError) }
        }
    }

    private suspend fun login(credentials: Credentials) {
        // Observers get the loading event before any Prefs write.
        mutableSharedFlow.emit(LocalEvent.Auth0StartLoading)
        val user = credentials.user
        prefs.auth0IdToken = credentials.idToken
        prefs.auth0AccessToken = credentials.accessToken
        prefs.auth0RefreshToken = credentials.refreshToken
        // expiresAt is a Date, and time stores it as milliseconds since the epoch.
        prefs.auth0ExpireAt = credentials.expiresAt.time
        prefs.auth0ProfileId = user.id
        // uid gets the same profile id as auth0ProfileId, and UserServiceImpl.logout clears both.
        prefs.uid = user.id
        prefs.email = user.email
        // A null answer, meaning Piano could not be asked, emits Auth0CheckSubscriberError. True
        // and false both finish the login, and by then the value is already saved as
        // prefs.subscriptionStatus.
        mutableSharedFlow.emit(
            if (auth0CheckSubscription() == null) LocalEvent.Auth0CheckSubscriberError else LocalEvent.Auth0FinishLogin
        )
    }

    /**
     * Signed in means a non-empty stored id token. UserServiceImpl uses the same test, so clearing
     * the token in its logout also signs out here.
     */
    fun isLoggedIn() = !prefs.auth0IdToken.isNullOrEmpty()

    /**
     * Piano's answer for the signed-in user, kept as the subscription status; null when Piano
     * could not be asked.
     */
    suspend fun auth0CheckSubscription(): Boolean? =
        (auth0PianoRepository.checkSubscribe() as? AdvanceResult.Success)?.data?.also { prefs.subscriptionStatus = it }
}
