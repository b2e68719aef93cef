/*
 * Works out where the user is in a trial promotion from the id and start date stored in Prefs,
 * then turns the days elapsed into a status message.
 */
package com.bravevan.firebase.campaign

import com.bravevan.firebase.campaign.model.Promotions
import com.bravevan.firebase.core.prefs.Prefs
import org.joda.time.Days
import org.joda.time.LocalDate
import kotlin.math.abs

fun getActivePromotion(list: List<Promotions>, prefs: Prefs): TrialCampaign? {
    if (list.isEmpty()) {
        return null
    }
    val currentPromotion = if (prefs.activePromotionId.isBlank()) {
        null
    } else {
        // Throws if no promotion in the list matches the stored id.
        list.first { it?.offerCampaignId == prefs.activePromotionId }
    }

    // Runs even when no promotion matched, so the stored date must always parse.
    val startDate = LocalDate.parse(prefs.activePromotionDate)
    val endDate = LocalDate.now()
    // With a start 10 days ago, days is 10; with 7 free days, hasMoreDaysLeft becomes -3.
    val days = Days.daysBetween(startDate, endDate).days
    // free trial days minus the days already passed; negative once the trial is over
    val hasMoreDaysLeft = (currentPromotion?.numberOfFreeDays ?: 0) - days

    return currentPromotion?.let {
        TrialCampaign(
            id = it.id!!,
            date = startDate,
            numberOfDays = days,//days passed after the event was triggered
            hasMoreDaysLeft = hasMoreDaysLeft,//how many days left
            promotions = currentPromotion
        )
    }
}

fun startOfTheTrialStatus(list: List<Promotions>, prefs: Prefs): String{
    // Returns an empty string when there is no active promotion.
    val trial = getActivePromotion(list, prefs) ?: return ""
    return when {
        trial.hasMoreDaysLeft > 0 -> {
            "Show trial event reminder since we have numberOfFreeDays is ${trial.promotions.numberOfFreeDays} and we have ${trial.hasMoreDaysLeft} left"
        }

        // With hasMoreDaysLeft -3 and offerAvailabilityDays 5, 3 - 5 = -2 ≤ 5, so the offer branch
        // runs.
        abs(trial.hasMoreDaysLeft) - trial.promotions.offerAvailabilityDays <= trial.promotions.offerAvailabilityDays -> {
            "Offer start, Show trial blocker reminder for ${abs(trial.hasMoreDaysLeft) - trial.promotions.offerAvailabilityDays} and will be valid for ${trial.promotions.offerAvailabilityDays}"
        }

        else -> {
            "The offer is expired"
        }
    }
}
