package com.bravevan.data.restructure.analytics.datadog

import timber.log.Timber

/**
 * Records each opened notification in the app log; the log service itself is not part of this build.
 */
class NotificationDatadogLogger {
    fun openNotification(title: String?, body: String?, id: String?, image: String?) {
        // Null fields print as the word null.
        Timber.i("notification opened: id=%s title=%s body=%s image=%s", id, title, body, image)
    }
}
