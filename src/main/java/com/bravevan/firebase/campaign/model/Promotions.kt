package com.bravevan.firebase.campaign.model

/**
 * A trial promotion from remote config: its trial campaign, the offer shown after it, and the
 * counter campaign shown during the free days.
 */
data class Promotions(
    val id: String?,
    val offerCampaignId: String?,
    val offerId: String?,
    val freeDayCampaignId: String?,
    val numberOfFreeDays: Int,
    val offerAvailabilityDays: Int
)
