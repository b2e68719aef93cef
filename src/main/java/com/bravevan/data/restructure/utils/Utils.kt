package com.bravevan.data.restructure.utils

import org.joda.time.DateTime

/**
 * A null item is skipped, so the list never gains a null through this call.
 */
fun <T> MutableList<T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}

/**
 * Epoch milliseconds of an ISO-8601 date; 0 when it is null or not a date.
 */
fun String?.convertToTimestamp(): Long = this?.let { runCatching { DateTime(it).millis }.getOrNull() } ?: 0L
