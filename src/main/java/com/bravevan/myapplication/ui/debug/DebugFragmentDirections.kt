/*
 * Holds factory functions that build NavDirections for the app's global navigation actions. Each
 * one passes its arguments unchanged to the function of the same name on NavigationDirections. The
 * debug screen can reach any global destination through this one companion, and the private
 * constructor leaves the companion as the only way in. Each default is passed on explicitly, so
 * the values written here decide what a call made without those arguments sends, whatever
 * NavigationDirections' own defaults are.
 */
package com.bravevan.myapplication.ui.debug

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class DebugFragmentDirections private constructor() {
    companion object {
        fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

        /**
         * With no argument, null is forwarded as the URL.
         */
        fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
            NavigationDirections.actionGlobalWebview(webviewUrl)

        /**
         * position is forwarded as given, and its meaning relative to ids is left to the
         * destination.
         */
        fun actionGlobalDetails(ids: Array<String>, position: Int, title: String): NavDirections =
            NavigationDirections.actionGlobalDetails(ids, position, title)

        fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

        fun actionGlobalStoryDetailsFragment(ids: Array<String>, position: Int, title: String): NavDirections =
            NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

        fun actionGlobalSearchFragment(): NavDirections = NavigationDirections.actionGlobalSearchFragment()

        /**
         * Without an argument, categoryId is the literal readitlater.
         */
        fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections = NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

        /**
         * With no arguments this opens category topStories with tab TOP_STORIES and no parent. The
         * defaults are independent, so overriding categoryId leaves tabType at TOP_STORIES.
         */
        fun actionGlobalStoriesFragment(
            categoryId: String? = "topStories",
            parentId: String? = null,
            tabType: TabType = TabType.TOP_STORIES
        ): NavDirections =
            NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

        /**
         * Follows the same pattern as the stories action, with latestNews as the default category
         * and no tab type.
         */
        fun actionGlobalFeedsFragment(
            categoryId: String? = "latestNews",
            parentId: String? = null
        ): NavDirections =
            NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

        fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
            NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

        fun actionGlobalSettingsFragment(): NavDirections = NavigationDirections.actionGlobalSettingsFragment()

        fun actionGlobalLoginDialogFragment(): NavDirections = NavigationDirections.actionGlobalLoginDialogFragment()

        fun actionGlobalSubscribeDialogFragment(): NavDirections = NavigationDirections.actionGlobalSubscribeDialogFragment()

        fun actionGlobalProfileDialogFragment(): NavDirections = NavigationDirections.actionGlobalProfileDialogFragment()

        fun actionGlobalNotificationCampaignScreen(): NavDirections = NavigationDirections.actionGlobalNotificationCampaignScreen()

        fun actionGlobalDebugScreen(): NavDirections = NavigationDirections.actionGlobalDebugScreen()

        fun actionGlobalDebugCampaign(): NavDirections = NavigationDirections.actionGlobalDebugCampaign()

        fun actionGlobalDebugAffiliate(): NavDirections = NavigationDirections.actionGlobalDebugAffiliate()

        fun actionGlobalTrialCampaignScreen(): NavDirections = NavigationDirections.actionGlobalTrialCampaignScreen()

        fun actionGlobalTrialCounterCampaignScreen(): NavDirections = NavigationDirections.actionGlobalTrialCounterCampaignScreen()
    }
}
