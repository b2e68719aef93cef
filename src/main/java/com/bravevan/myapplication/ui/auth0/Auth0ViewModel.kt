/*
 * Drives the Auth0 login screen. On creation it collects auth0Repository.event and turns each
 * login event into a one-shot signal the screen observes: an error text, a close, or the start of
 * verification. showClassicLock sets up a Lock.Builder around the repository's callback and posts
 * it, and publish tells the rest of the app that a user logged in.
 */
package com.bravevan.myapplication.ui.auth0

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravevan.events.LocalEvent
import com.bravevan.events.NotificationsBus
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.auth0.Auth0Repository
import com.auth0.android.Auth0
import com.auth0.android.lock.Lock

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class Auth0ViewModel(
	private val auth0: Auth0,
	private val auth0Repository: Auth0Repository,
	private val notificationsBus: NotificationsBus
) : ViewModel() {

	val showLock = SingleLiveEvent<Lock.Builder>()
	val errorMessage = SingleLiveEvent<String>()
	val close = SingleLiveEvent<Unit>()
	val startVerification = SingleLiveEvent<Unit>()

	init {
		// The collection runs until viewModelScope is cancelled when this ViewModel is cleared. An
		// event type not listed below matches no branch and is ignored.
		viewModelScope.launch {
			auth0Repository.event.collect {
				when (it) {
					is LocalEvent.Auth0SaveUserCredentialsError -> {
						errorMessage.postValue("Not able to save user information")
					}
					is LocalEvent.Auth0RefreshTokenError -> {
						errorMessage.postValue("Error")
					}
					is LocalEvent.Auth0GetUserInfoError -> {
						errorMessage.postValue("Not able to get user information")
					}
					is LocalEvent.Auth0CheckSubscriberError -> {
						errorMessage.postValue("Not able to sync with backend")
					}
					is LocalEvent.Auth0FinishLogin -> {
						close.postValue(Unit)
					}
					is LocalEvent.Auth0StartLoading -> {
						startVerification.postValue(Unit)
					}
					is LocalEvent.Auth0ExceptionError -> {
						errorMessage.postValue("Login Error from provider")
					}
				}
			}
		}
	}

	fun showClassicLock(params: Map<String, String>) {
		val scheme = "advance.auth0"
		val lockBuilder =
			Lock
				.newBuilder(auth0, auth0Repository.authenticationCallbackLock)
				.withScheme(scheme)

		with(lockBuilder) {
			closable(true)
			withScope("openid profile email offline_access")
			useLabeledSubmitButton(true)
			loginAfterSignUp(true)
			withAuthenticationParameters(params)
			setDefaultDatabaseConnection("Username-Password-Authentication")
		}
		// The builder is posted unbuilt, so the observing screen decides when to build and show
		// the Lock. postValue also allows this to be called from a background thread.
		showLock.postValue(lockBuilder)
	}

	fun publish() {
		notificationsBus.broadcast(LocalEvent.LoginUserEvent)
	}


}
