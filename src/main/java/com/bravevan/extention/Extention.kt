/*
 * Context helpers read the night-mode bits of the UI configuration to pick a link color; String
 * helpers build campaign ids and labels and count days between yyyy-MM-dd dates.
 */
package com.bravevan.extention

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Runs the same test as isDarkMode but returns the text "true" or "false".
 */
fun Context.isDarkThemeOn(): String {
    return if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) "false" else "true"
}

fun Context.isDarkMode(): Boolean {
    return resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO
}

fun Context.getLinkColor(): Int {
    return Color.parseColor(if (isDarkMode()) "#A2C3F5" else "#37609c")
}

fun String.campaignId(version: String?) = if (version != null) "${this}_$version" else this

fun String.campaignLabel(
    version: String?,
    card: Int?,
    day: Int?
): String {
    // A missing version gives a bare "1" with no v prefix, so "x".campaignLabel(null, 3, null)
    // gives "x||1||c3||unknown-value".
    val cardLabel = if (card != null) "c$card" else "unknown-value"
    val dayLabel = if (day != null) "d$day" else "unknown-value"
    val versionLabel = if (version != null) "v$version" else "1"
    return "${this}||$versionLabel||$cardLabel||$dayLabel"
}

/**
 * Counts days from this date to today, positive when this date is earlier; empty or unparsable
 * input gives 0.
 */
fun String.daysLeft(): Int {
    if (this.isEmpty()) return 0
    return try {
        getDateDifference(this, ISODateTimeFormat.date().print(DateTime()))
    } catch (e: Exception) {
        0
    }
}

fun getDateDifference(
    fromDate: String,
    toDate: String
): Int {
    val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    val startDate = dateTimeFormatter.parseDateTime(fromDate)
    val endDate = dateTimeFormatter.parseDateTime(toDate)
    // With a days-only PeriodType the weeks field stays zero, so period.days already holds the
    // whole count.
    val period = Period(startDate, endDate, PeriodType.days())
    return period.days + period.weeks * 7
}
