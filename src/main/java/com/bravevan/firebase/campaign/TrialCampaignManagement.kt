/*
 * Chooses which promotion runs as this device's trial and announces it. checkActiveTrials narrows
 * the list, then activateFirstOpen reads each candidate's completion value from the Realtime
 * Database in turn. The first candidate not completed is saved to prefs, gets its day counter
 * started, and is announced on event. markAsCompleteStatus writes 2, the value this search skips.
 */
package com.bravevan.firebase.campaign

import android.content.Context
import com.bravevan.firebase.Constant
import com.bravevan.firebase.campaign.events.CampaignNetworkEvent
import com.bravevan.firebase.campaign.model.Promotions
import com.bravevan.firebase.core.commands.CampaignDaysCounterCommand
import com.bravevan.firebase.core.commands.CampaignStatusCommand
import com.bravevan.firebase.core.prefs.Prefs
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Picks the device's active trial: the stored active promotion while it is still offered, else the
 * first promotion whose campaign this device has not completed (status 2). Its start date is then
 * stored or read back by CampaignDaysCounterCommand.
 */
class TrialCampaignManagement(
    private val context: Context,
    private val prefs: Prefs,
    private val campaignDaysCounterCommand: CampaignDaysCounterCommand,
    private val campaignStatusCommand: CampaignStatusCommand
) : CoroutineScope {

    /**
     * Built on each access, so every launch runs under a new Job on the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    private val mutableSharedFlow = MutableSharedFlow<CampaignNetworkEvent>()
    val event: SharedFlow<CampaignNetworkEvent> = mutableSharedFlow

    /**
     * Example: with stored id B and promotions A, B, only B is checked. With stored id C, nothing
     * matches, so A and then B are tried.
     */
    fun checkActiveTrials(promotions: List<Promotions>) {
        activateFirstOpen(promotions.filter { it.offerCampaignId == prefs.activePromotionId }.ifEmpty { promotions })
    }

    fun markAsCompleteStatus() {
        campaignStatusCommand.execute(2L)
    }

    private fun activateFirstOpen(promotions: List<Promotions>) {
        val promotion = promotions.firstOrNull() ?: return
        Firebase.database.reference.child("devices")
            .child(Constant.deviceId(context))
            .child("campaigns")
            .child(promotion.offerCampaignId.orEmpty())
            .child("complete")
            .get()
            .addOnSuccessListener {
                // Only a stored 2 counts as completed. A missing node reads as null, so a campaign
                // that was never written is taken as open.
                if (it.value == 2L) {
                    activateFirstOpen(promotions.drop(1))
                } else {
                    prefs.activePromotionId = promotion.offerCampaignId.orEmpty()
                    campaignDaysCounterCommand.execute()
                    launch { mutableSharedFlow.emit(CampaignNetworkEvent.CampaignDatesUpdatd) }
                }
            }.addOnFailureListener {
                // On failure nothing is saved and no later promotion is tried.
                Timber.e("Error getting data $it")
            }
    }
}
