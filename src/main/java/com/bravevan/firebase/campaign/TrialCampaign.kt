/*
 * Immutable data holder that groups a campaign id, a LocalDate, two Int counts and its Promotions.
 */
package com.bravevan.firebase.campaign

import com.bravevan.firebase.campaign.model.Promotions
import org.joda.time.LocalDate

data class TrialCampaign(
    val id: String,
    val date: LocalDate,
    val numberOfDays: Int,
    val hasMoreDaysLeft: Int,
    val promotions: Promotions
)
