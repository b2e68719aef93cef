/*
 * Backs a debug screen: it builds the list of debug entries, turns a pasted article URL or id into
 * an article to open, and drives test actions for trial campaigns. Results reach the UI only
 * through the event fields, posted with postValue so that background coroutines can raise them.
 * The trial actions change stored state through the injected commands and then call
 * updateTrialDate. The screen is told to reload either directly or through the campaign-dates
 * event that is collected from construction onward.
 */
package com.bravevan.myapplication.ui.debug

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.repository.NotificationRepository
import com.bravevan.firebase.campaign.TrialCampaignManagement
import com.bravevan.firebase.campaign.events.CampaignNetworkEvent
import com.bravevan.firebase.core.commands.CampaignStatusCommand
import com.bravevan.firebase.core.commands.DebugRemoveCampaigns
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.myapplication.ui.debug.debugList.DebugGoToAffiliateList
import com.bravevan.myapplication.ui.debug.debugList.DebugGoToCampaign
import com.bravevan.myapplication.ui.debug.debugList.DebugGoToStory
import com.bravevan.myapplication.ui.debug.debugList.DebugItem
import com.bravevan.myapplication.ui.debug.debugList.DebugSeparate
import com.bravevan.myapplication.ui.debug.debugList.ShowCounter
import com.bravevan.myapplication.ui.debug.debugList.ShowTrial
import com.bravevan.myapplication.ui.debug.debugList.UpdateTrialDate
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DebugViewModel(private val prefs: Prefs,
                     private val notificationRepository: NotificationRepository,
                     private val trialCampaignManagement: TrialCampaignManagement,
                     private val campaignMarkAsDoneCommand: CampaignStatusCommand,
                     private val debugRemoveCampaigns: DebugRemoveCampaigns,
                     private val remoteConfig: AdvanceRemoteConfig) : ViewModel() {

    /**
     * Each of these three events carries one outcome of extractArchId: an id to open, a null
     * input, or a URL with no matching article id.
     */
    val openArticle = SingleLiveEvent<String>()
    val idNull = SingleLiveEvent<Unit>()
    val cantFindArcId = SingleLiveEvent<Unit>()
    val debugList = SingleLiveEvent<List<DebugItem>>()
    val reloadItems = SingleLiveEvent<Unit>()

    /**
     * Collects for the lifetime of the ViewModel. Only CampaignDatesUpdatd events become
     * reloadItems, and all others are ignored.
     */
    init {
        viewModelScope.launch {
            trialCampaignManagement.event.collect {
                if(it is CampaignNetworkEvent.CampaignDatesUpdatd){
                    reloadItems.postValue(Unit)
                }
            }
        }
    }
    /**
     * A new list is built on every call, so repeated calls post fresh instances. The index
     * comments mark positions in this list, with separators between the groups.
     */
    fun loadDebugItems() {
        val newDebugList = mutableListOf<DebugItem>(
            DebugSeparate(),
            DebugGoToStory(),//1
            DebugSeparate(),
            DebugGoToCampaign(),//3
            DebugSeparate(),
            DebugGoToAffiliateList(),//5
            DebugSeparate(),
            ShowCounter(), //7
            ShowTrial(), //8
            UpdateTrialDate(), //9
            DebugSeparate()
        )
        debugList.postValue(newDebugList)
    }

    /**
     * Opens the given article id, or looks the article id up first when given a URL
     */
    fun extractArchId(potentialUrl: String?) {
        // Branches are checked in order: null first, then strings that Patterns.WEB_URL accepts.
        // Anything else is taken to be an article id already.
        when {
            potentialUrl == null -> idNull.postValue(Unit)
            Patterns.WEB_URL.matcher(potentialUrl).matches() ->
                viewModelScope.launch(Dispatchers.IO) {
                    notificationRepository.fetchArticleNotificationId(
                        potentialUrl
                    ) { articleId ->
                        if (articleId.isNullOrBlank()) {
                            cantFindArcId.postValue(Unit)
                        } else {
                            openArticle.postValue(articleId)
                        }
                    }
                }
            else -> {
                openArticle.postValue(potentialUrl)
            }
        }
    }

    /**
     * Posts nothing itself, so any reload after it comes only through the CampaignDatesUpdatd
     * collector in init.
     */
    fun updateTrialDate() {
        trialCampaignManagement.checkActiveTrials(remoteConfig.promotions)
    }

    fun updateActiveTrialStatus(long: Long) {
        val activeTrialId = prefs.activePromotionId
        // When no active promotion id is stored, the command is skipped and the list is simply
        // reloaded. Otherwise long is passed to the command before the trial dates are checked
        // again.
        if (activeTrialId.isNullOrBlank()) {
            return reloadItems.postValue(Unit)
        }
        campaignMarkAsDoneCommand.execute(long)
        updateTrialDate()

    }

    fun deleteTrial() {
        // Runs the removal command, then checks the trials again against the remote promotions.
        debugRemoveCampaigns.execute()
        updateTrialDate()
    }
}
