/*
 * Turns configuration repository events into LiveData signals for app start-up and decides when to
 * show update warnings. Construction calls startApp() and then collects the repository's events in
 * viewModelScope. ConfigUpdated signals the update and ends the splash. FirebaseUpdated compares
 * the remote versions with the build version and posts a (message, cancelable) pair. Once that
 * event has arrived, onResume repeats only the forced-version check.
 */
package com.bravevan.myapplication.ui.navigation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.myapplication.BuildConfig
import com.bravevan.myapplication.mangers.network.NetworkConnectivityManager

import kotlin.Pair

import kotlinx.coroutines.launch

class ConfigurationViewModel(
    context: Application,
    private val configurationRepository: ConfigurationRepository,
    val prefs: Prefs,
    private val manager: NetworkConnectivityManager,
    private val advanceRemoteConfig: AdvanceRemoteConfig
) : AndroidViewModel(context) {

    val context = context
    /**
     * Stays false until the first FirebaseUpdated event, so until then onResume performs no
     * version check.
     */
    var isInit = false

    // A remote version above this build's version ("4.1.9.2") triggers the warning
    private fun forceUpdate() {
        // The versions are compared part by part as numbers. The warning is not cancelable.
        if (advanceRemoteConfig.forceVersion.isAbove(BuildConfig.VERSION_NAME)) {
            broadcastWarning(advanceRemoteConfig.forceMessage)
        }
    }

    /** "4.1.10" is above "4.1.9.2"; a missing or non-numeric part counts as 0, so "" is above nothing. */
    private fun String.isAbove(version: String): Boolean {
        val parts = split(".").map { it.toIntOrNull() ?: 0 }
        val others = version.split(".").map { it.toIntOrNull() ?: 0 }
        // Shorter lists are padded with 0: "4.1" against "4.1.0" gives differences 0, 0, 0, so the
        // loop ends without returning.
        for (i in 0 until maxOf(parts.size, others.size)) {
            val difference = parts.getOrElse(i) { 0 } - others.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        // Equal versions are not above each other, so a build matching the remote version gets no
        // warning.
        return false
    }

    private fun broadcastWarning(firebaseMessage: String, cancelable: Boolean = false) {
        // postValue is used because this runs from the collecting coroutine. The Boolean is the
        // cancelable flag.
        firebaseUpdatedLiveData.postValue(Pair(firebaseMessage, cancelable))
    }

    val firebaseUpdatedLiveData = MutableLiveData<Pair<String, Boolean>>()

    val startSplashLiveData = MutableLiveData<Boolean>()
    val configUpdatedLiveData = MutableLiveData<Unit>()

    /**
     * Wraps the preference value in fixed characters: a value "N" yields "1YNY".
     */
    val CCPA: String
        get() = "1Y" + prefs.adsUserInformation + "Y"

    init {
        configurationRepository.startApp()
        viewModelScope.launch {
            observeConfigurationFlow()
        }
    }

    fun onResume() {
        // Only the forced version is rechecked, so the cancelable recommendation is posted once
        // per FirebaseUpdated event, while the forced warning is reposted on every resume.
        if (isInit)
            forceUpdate()
    }

    private suspend fun observeConfigurationFlow() {
        configurationRepository.event.collect {
            when (it) {
                NewsNetworkEvent.ConfigUpdated -> {
                    configUpdatedLiveData.postValue(Unit)
                    startSplashLiveData.postValue(false)
                }
                NewsNetworkEvent.FirebaseUpdated -> checkFirebaseUpdateDialog()
                // A config error posts configUpdated only when isConnected() returns false. When
                // connected, nothing is posted and the splash state is left unchanged.
                NewsNetworkEvent.ConfigError -> if (manager.isConnected() == false)
                    configUpdatedLiveData.postValue(Unit)
            }
        }
    }

    private fun checkFirebaseUpdateDialog() {
        isInit = true
        // The forced check comes first, so when both remote versions are above the build, only the
        // non-cancelable forced warning is posted.
        when {
            advanceRemoteConfig.forceVersion.isAbove(BuildConfig.VERSION_NAME) ->
                broadcastWarning(advanceRemoteConfig.forceMessage)
            advanceRemoteConfig.recommendVersion.isAbove(BuildConfig.VERSION_NAME) ->
                broadcastWarning(advanceRemoteConfig.recommendMessage, true)
        }
    }

    /**
     * Reads the preference on every call rather than caching it.
     */
    fun getNightMode(): Boolean = prefs.nightModeEnabled
}
