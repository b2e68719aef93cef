/*
 * Backs the trial campaign screen. On creation it streams the trial campaign for the active
 * promotion id from the repository into campaign, and looks up that promotion's offer id in remote
 * config to publish through offerId. markAsCompleted passes completion on to the trial campaign
 * management.
 */
package com.bravevan.myapplication.ui.campaign.trial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.campaign.TrialCampaignManagement
import com.bravevan.firebase.campaign.model.Campaign
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.myapplication.utils.SingleLiveEvent

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TrialCampaignViewModel(
    private val campaignRepository: CampaignRepository,
    private val advanceRemoteConfig: AdvanceRemoteConfig,
    private val prefs: Prefs,
    private val trialCampaignManagement: TrialCampaignManagement
) : ViewModel() {

    val campaign = MutableLiveData<Campaign>()
    val offerId = SingleLiveEvent<String>()

    /**
     * fetchCampaign only launches a coroutine and returns, so loadOffers runs before any campaign
     * arrives, and the two results can reach observers in either order.
     */
    init {
        fetchCampaign()
        loadOffers()
    }

    private fun fetchCampaign() {
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, so each later emission replaces
            // campaign's value until the ViewModel is cleared.
            campaignRepository.getTrialCampaign(prefs.activePromotionId).collect {
                campaign.postValue(it)
            }
        }
    }

    // Throws NoSuchElementException when no promotion matches the active promotion id
    private fun loadOffers() {
        advanceRemoteConfig.promotions
            .first { it?.offerCampaignId == prefs.activePromotionId }
            ?.let {
                // A matching promotion with a null offer id posts nothing, and offerId stays
                // unset.
                it?.offerId?.let { offerId.postValue(it) }
            }
    }

    fun markAsCompleted() {
        trialCampaignManagement.markAsCompleteStatus()
    }
}
