/*
 * Loads the campaign list for a debug screen. On creation it asks the repository to process
 * campaigns, then collects the repository's event flow and publishes each campaign list while
 * clearing the loading flag.
 */
package com.bravevan.myapplication.ui.debug.campaignList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.campaign.events.CampaignNetworkEvent
import com.bravevan.firebase.campaign.model.Campaign
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CampaignListViewModel(private val campaignRepository: CampaignRepository) : ViewModel() {

    val showListOfCampaign = SingleLiveEvent<List<Campaign>>()

    val loading = SingleLiveEvent<Boolean>()

    init {
        loading.postValue(true)
        campaignRepository.processCampaign()
        viewModelScope.launch {
            campaignRepository.getEvent().collect {
                // Only CampaignEvent is handled here; any other event type is ignored and leaves
                // loading at true.
                when (it) {
                    is CampaignNetworkEvent.CampaignEvent -> {
                        loading.postValue(false)
                        showListOfCampaign.postValue(it.campaign)
                    }
                }
            }
        }
    }
}
