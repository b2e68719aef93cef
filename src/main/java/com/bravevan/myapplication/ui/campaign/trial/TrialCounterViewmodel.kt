/*
 * Works out how many free trial days are left for the active promotion and loads that promotion's
 * trial campaign, exposing both as observable values. Creating the ViewModel is enough to do all
 * of it: it records that the promotion screen was opened, posts the day count once and starts
 * collecting the campaign.
 */
package com.bravevan.myapplication.ui.campaign.trial

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.campaign.model.Campaign
import com.bravevan.firebase.campaign.model.Promotions
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class TrialCounterViewmodel(
    private val prefs: Prefs,
    remoteConfig: AdvanceRemoteConfig,
    private val campaignRepository: CampaignRepository
) : ViewModel() {
    val daysCounter = SingleLiveEvent<Int>()
    val campaign = MutableLiveData<Campaign>()

    /**
     * This is declared before init, so it is already set when getDaysLeft and getCampaign read it.
     * It is null when no promotion id is stored, and first throws if no remote promotion carries
     * that id.
     */
    val promotions: Promotions? = remoteConfig.promotions
        .takeIf { prefs.activePromotionId.isNotBlank() }
        ?.first { it?.offerCampaignId == prefs.activePromotionId }

    init {
        saveDate()
        getDaysLeft()
        getCampaign()
    }

    private fun getDaysLeft() {
        val promotionStartDate = LocalDate.parse(prefs.activePromotionDate)
        val todayDate = LocalDate.now()

        val daysPassed = Days.daysBetween(promotionStartDate, todayDate).days
        // Example: 7 free days with a start date three days ago gives 4. The count goes negative
        // once the trial has passed, and a null promotion counts as 0 free days.
        val daysLeft = (promotions?.numberOfFreeDays ?: 0) - daysPassed

        daysCounter.postValue(daysLeft)
    }

    private fun saveDate() {
        // Today's date is printed as yyyy-MM-dd, with no time part.
        prefs.promotionOpenDate = ISODateTimeFormat.date().print(DateTime())
        prefs.isPromotionOpened = true
    }

    private fun getCampaign() {
        promotions?.freeDayCampaignId?.let {
            viewModelScope.launch {
                // Collection runs in viewModelScope until the ViewModel is cleared, and each
                // emission replaces the posted campaign.
                campaignRepository.getTrialCampaign(it).collect {
                    campaign.postValue(it)
                }
            }
        }
    }
}
