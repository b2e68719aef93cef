/*
 * Events for campaign listeners: fetched campaigns, an update of the trial dates, and an in-app
 * message with its display callbacks.
 */
package com.bravevan.firebase.campaign.events

import com.bravevan.firebase.campaign.model.Campaign
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks

abstract class CampaignNetworkEvent {
    data class CampaignEvent(val campaign: List<Campaign>) : CampaignNetworkEvent()
    object CampaignDatesUpdatd : CampaignNetworkEvent()
    data class NotificationEvent(
        val notificationCampaign: Campaign?,
        val callbacks: FirebaseInAppMessagingDisplayCallbacks
    ) : CampaignNetworkEvent()
}
