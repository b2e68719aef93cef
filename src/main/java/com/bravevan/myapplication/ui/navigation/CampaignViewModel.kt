/*
 * Relays in-app messaging events from the campaign repository to the UI. In its constructor, the
 * ViewModel launches a coroutine in viewModelScope that collects the repository's event flow for
 * as long as the ViewModel lives. Each NotificationEvent stores its campaign and posts its display
 * callbacks as a single-shot event. Other event types are ignored. start() initializes in-app
 * messaging with the application context.
 */
package com.bravevan.myapplication.ui.navigation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.campaign.events.CampaignNetworkEvent
import com.bravevan.firebase.campaign.model.Campaign
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

import kotlinx.coroutines.launch

class CampaignViewModel(
    context: Application,
    private val campaignRepository: CampaignRepository
) : AndroidViewModel(context) {

    val openNotificationCampaign = SingleLiveEvent<FirebaseInAppMessagingDisplayCallbacks>()
    val openTrialCounter: MutableLiveData<Unit> = MutableLiveData()
    var notificationCampaign: Campaign? = null
    val openTrial: MutableLiveData<Unit> = MutableLiveData()
    val context = context

    init {
        viewModelScope.launch {
            observeCampaignFlow()
        }
    }

    fun start() {
        campaignRepository.initInAppMessaging(context)
    }

    private suspend fun observeCampaignFlow() {
        // collect suspends for as long as the flow keeps emitting and is cancelled when
        // viewModelScope is cleared.
        campaignRepository.event.collect {
            when (it) {
                is CampaignNetworkEvent.NotificationEvent -> {
                    // The field is set before the callbacks are posted, so an observer of
                    // openNotificationCampaign can read the matching campaign.
                    notificationCampaign = it.notificationCampaign
                    openNotificationCampaign.postValue(it.callbacks)
                }
                else -> {}
            }
        }
    }
}
