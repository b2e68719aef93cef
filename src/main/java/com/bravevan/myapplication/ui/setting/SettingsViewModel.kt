/*
 * Builds the ordered rows of the settings screen from string resources, stored preferences,
 * affiliate info and the current notification state. fillSettingItem reads these values each time
 * it runs, so calling it again gives rows that reflect any change made since.
 */
package com.bravevan.myapplication.ui.setting

import android.content.Context
import androidx.lifecycle.ViewModel
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.notification.NotificationManager
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.R

class SettingsViewModel(
    private val context: Context,
    private val prefs: Prefs,
    private val affiliateInfo: AffiliateInfo,
    private val notificationManager: NotificationManager
) : ViewModel() {

    /**
     * Returns seven rows, or nine when the debug screen is enabled: privacy title, ad toggle,
     * policy link, version, other title, then the notification and dark-theme toggles.
     */
    fun fillSettingItem(): List<SettingItem> {
        val list = mutableListOf<SettingItem>()
        list.add(TitleSettingItem(context.getString(R.string.privacy)))
        list.add(
            ActionSettingItem(
                context.getString(R.string.user_information),
                prefs.adsUserInformation, Key.AD
            )
        )
        list.add(
            WebViewSettingItem(
                context.getString(R.string.learn_more),
                "https://www." + affiliateInfo.affiliateName + "/privacy-policy/#california_top"
            )
        )
        list.add(TextSettingItem("Version", affiliateInfo.buildNumber))
        list.add(TitleSettingItem(context.getString(R.string.other)))
        list.add(
            ActionSettingItem(
                context.getString(R.string.enable_notifications),
                notificationManager.checkNotificationsEnabled(), Key.NOTIFICATION
            )
        )
        list.add(
            ActionSettingItem(
                context.getString(R.string.dark_theme),
                prefs.nightModeEnabled, Key.NIGHT_MODE
            )
        )
        // The spacer row is added just before the debug row, and both appear only when the debug
        // screen is enabled.
        if (affiliateInfo.debugScreenEnabled) {
            list.add(EmptySettingItem)
            list.add(DebugSettingItem)
        }
        return list
    }

}
