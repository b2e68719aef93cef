package com.bravevan.myapplication.utils

import java.time.Period

/**
 * Builds the line shown for a store package, e.g. "Free for 7 days, then $29.99/year. Cancel anytime."
 * freeTrialPeriod is the store's ISO-8601 period ("P7D"), or empty when the package has no trial.
 */
class SubscriptionUtils {

    fun prompt(price: String, freeTrialPeriod: String, periodUnit: String): String {
        val charge = "$price/$periodUnit. Cancel anytime."
        if (freeTrialPeriod.isBlank()) return charge
        // A string that is not blank but malformed makes Period.parse throw.
        val period = Period.parse(freeTrialPeriod)
        // The largest nonzero unit wins, and days is the fallback. So "P1M" gives "1 month", "P1W"
        // gives "7 days" and "P0D" gives "0 days".
        val (count, unit) = listOf(period.years to "year", period.months to "month", period.days to "day")
            .first { it.first > 0 || it.second == "day" }
        return "Free for $count $unit${if (count == 1) "" else "s"}, then $charge"
    }
}
