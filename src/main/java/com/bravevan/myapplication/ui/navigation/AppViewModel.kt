/*
 * Bridges app-wide signals to one-shot LiveData events for the navigation host. Connectivity
 * changes become onInternet or onNoInternet, and notifications bus events become a paywall
 * request, an article close or a localized message string. The network listener is registered in
 * init and removed in onCleared, so it lives exactly as long as the view model.
 */
package com.bravevan.myapplication.ui.navigation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.utils.NetworkUtils
import com.bravevan.data.restructure.utils.NetworkUtilsImpl
import com.bravevan.events.LocalEvent
import com.bravevan.events.NotificationsBus
import com.bravevan.myapplication.R
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class AppViewModel(
    context: Application,
    internal val configurationRepository: ConfigurationRepository,
    private val networkUtils: NetworkUtils,
    private val notificationsBus: NotificationsBus
) : ViewModel() {

    val startSubscriptionScreen = SingleLiveEvent<Unit>()
    val closeArticle = SingleLiveEvent<Unit>()
    val onNoInternet = SingleLiveEvent<Unit>()
    val onInternet = SingleLiveEvent<Unit>()
    val events = SingleLiveEvent<String>()

    /**
     * Kept in a field so that the same instance can be passed to removeNetWorkListener in
     * onCleared.
     */
    private val network = object : NetworkUtilsImpl.NetWorkListener {
        override fun onConnected() {
            onInternet.postValue(Unit)
        }

        override fun onDisConnected() {
            onNoInternet.postValue(Unit)
        }

    }

    init {
        networkUtils.addNetWorkListener(network)
        viewModelScope.launch {
            notificationsBus.listen {
                // Login, logout, restore and subscribe events share the one events stream, each
                // mapped to its own string resource, which is resolved through the Application
                // context.
                when (it) {
                    is LocalEvent.OpenPayWall -> if (configurationRepository.enableSubscription())
                        startSubscriptionScreen.postValue(Unit)
                    is LocalEvent.CloseArticleEvent -> closeArticle.postValue(Unit)
                    is LocalEvent.LoginUserEvent -> events.postValue(context.getString(R.string.login_message))
                    is LocalEvent.LogoutUserEvent -> events.postValue(context.getString(R.string.logout_message))
                    is LocalEvent.UserRestoreNotifications -> events.postValue(context.getString(R.string.restored_message))
                    is LocalEvent.UserSubscribeNotifications -> events.postValue(context.getString(R.string.subscription_message))
                    else -> {}
                }
            }
        }
    }


    fun isNetworkConnected() = networkUtils.isNetworkConnected()

    override fun onCleared() {
        super.onCleared()
        networkUtils.removeNetWorkListener(network)
    }
}
