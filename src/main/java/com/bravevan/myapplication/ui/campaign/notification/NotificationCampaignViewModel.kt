/*
 * Asks the screen to open notification settings when notifications are off, and remembers that it
 * asked.
 */
package com.bravevan.myapplication.ui.campaign.notification

import androidx.lifecycle.ViewModel

import com.bravevan.data.restructure.notification.NotificationManager
import com.bravevan.myapplication.utils.SingleLiveEvent

class NotificationCampaignViewModel(private val notificationManager: NotificationManager) : ViewModel() {
    var willOpenSetting = false
    val openNotificationSetting = SingleLiveEvent<Unit>()
    val dismissDialog = SingleLiveEvent<Unit>()
    fun checkWhereNotificationWhereDisabled(){
        if (!notificationManager.checkNotificationsEnabled()) {
            openNotificationSetting.postValue(Unit)
            willOpenSetting = true
        }
    }

    /**
     * Returns true only if an earlier check found notifications off and they are on now. This
     * class never sets willOpenSetting back to false.
     */
    fun notificationEnabled(): Boolean = willOpenSetting && notificationManager.checkNotificationsEnabled()
}
