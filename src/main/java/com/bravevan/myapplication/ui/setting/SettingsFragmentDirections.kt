/*
 * Exposes the app's global navigation actions under the settings screen's name, each returning the
 * NavDirections built by the matching NavigationDirections function. The private constructor and
 * companion-only members mean it is used statically, as in
 * SettingsFragmentDirections.actionGlobalDebugScreen(). Several functions add Kotlin default
 * arguments, so callers can navigate while passing fewer values than the underlying action takes.
 */
package com.bravevan.myapplication.ui.setting

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

        /**
         * With the null default, the webview destination is reached with no address unless one is
         * passed.
         */
        fun actionGlobalWebview(webviewUrl: String? = null): NavDirections = NavigationDirections.actionGlobalWebview(webviewUrl)

        fun actionGlobalDetails(ids: Array<String>, position: Int, title: String): NavDirections = NavigationDirections.actionGlobalDetails(ids, position, title)

        fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

        fun actionGlobalStoryDetailsFragment(ids: Array<String>, position: Int, title: String):
            NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

        fun actionGlobalSearchFragment(): NavDirections = NavigationDirections.actionGlobalSearchFragment()

        /**
         * Omitting categoryId sends "readitlater" as the category, while passing null explicitly
         * forwards null instead of the default.
         */
        fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
            NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

        /**
         * Called with no arguments, this opens the stories destination for "topStories" with
         * TabType.TOP_STORIES and no parent; each default can be overridden by name on its own.
         */
        fun actionGlobalStoriesFragment(
            categoryId: String? = "topStories",
            parentId: String? = null,
            tabType: TabType = TabType.TOP_STORIES
        ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

        /**
         * Same pattern for feeds: the category is "latestNews" and the parent is null unless
         * given.
         */
        fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? = null): NavDirections =
            NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

        fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections = NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

        fun actionGlobalSettingsFragment(): NavDirections = NavigationDirections.actionGlobalSettingsFragment()

        fun actionGlobalLoginDialogFragment(): NavDirections = NavigationDirections.actionGlobalLoginDialogFragment()

        fun actionGlobalSubscribeDialogFragment(): NavDirections = NavigationDirections.actionGlobalSubscribeDialogFragment()

        fun actionGlobalProfileDialogFragment(): NavDirections = NavigationDirections.actionGlobalProfileDialogFragment()

        fun actionGlobalNotificationCampaignScreen(): NavDirections = NavigationDirections.actionGlobalNotificationCampaignScreen()

        fun actionGlobalDebugScreen(): NavDirections = NavigationDirections.actionGlobalDebugScreen()

        fun actionGlobalDebugCampaign(): NavDirections = NavigationDirections.actionGlobalDebugCampaign()

        fun actionGlobalDebugAffiliate(): NavDirections = NavigationDirections.actionGlobalDebugAffiliate()

        fun actionGlobalTrialCampaignScreen(): NavDirections = NavigationDirections.actionGlobalTrialCampaignScreen()

        fun actionGlobalTrialCounterCampaignScreen(): NavDirections =
            NavigationDirections.actionGlobalTrialCounterCampaignScreen()
    }
}
