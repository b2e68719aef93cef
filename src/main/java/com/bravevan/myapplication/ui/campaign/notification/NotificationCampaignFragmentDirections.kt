/*
 * Offers the notification campaign screen the same app-wide navigation actions. Each one forwards
 * its arguments unchanged to the matching NavigationDirections function and returns the
 * NavDirections it gets back. No state is kept, and nothing is checked here.
 */
package com.bravevan.myapplication.ui.campaign.notification

import androidx.navigation.NavDirections

import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * The private constructor keeps callers from making an instance, so the functions are only used
 * through the companion object.
 */
class NotificationCampaignFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    public
        fun actionGlobalWebview(webviewUrl: String? = null): NavDirections = NavigationDirections.actionGlobalWebview(webviewUrl)

    public
        /**
         * The ids array reference is forwarded as is, along with position and title.
         */
        fun actionGlobalDetails(ids: Array<String>, position: Int, title: String): NavDirections = NavigationDirections.actionGlobalDetails(ids, position, title)

    public fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    public
        fun actionGlobalStoryDetailsFragment(ids: Array<String>, position: Int, title: String): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

    public fun actionGlobalSearchFragment(): NavDirections = NavigationDirections.actionGlobalSearchFragment()

    public
        /**
         * With no argument, the returned directions carry categoryId "readitlater".
         */
        fun actionGlobalReaditLaterFragment(categoryId: String = "readitlater"): NavDirections = NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    public
        /**
         * With all defaults, the result carries "topStories", no parentId and TabType.TOP_STORIES.
         * Passing only tabType leaves the other two at their defaults.
         */
        fun actionGlobalStoriesFragment(
      categoryId: String = "topStories",
              parentId: String? = null,
              tabType: TabType = TabType.TOP_STORIES
  ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    public
        /**
         * Omitting both arguments gives categoryId "latestNews" and a null parentId.
         */
        fun actionGlobalFeedsFragment(categoryId: String = "latestNews", parentId: String? = null):
                NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    public
        /**
         * A missing URL is forwarded as null, just as in actionGlobalWebview, but this calls a
         * different NavigationDirections action.
         */
        fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections = NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

    public fun actionGlobalSettingsFragment(): NavDirections = NavigationDirections.actionGlobalSettingsFragment()

    public fun actionGlobalLoginDialogFragment(): NavDirections = NavigationDirections.actionGlobalLoginDialogFragment()

    public fun actionGlobalSubscribeDialogFragment(): NavDirections = NavigationDirections.actionGlobalSubscribeDialogFragment()

    public fun actionGlobalProfileDialogFragment(): NavDirections = NavigationDirections.actionGlobalProfileDialogFragment()

    public fun actionGlobalNotificationCampaignScreen(): NavDirections = NavigationDirections.actionGlobalNotificationCampaignScreen()

    public fun actionGlobalDebugScreen(): NavDirections = NavigationDirections.actionGlobalDebugScreen()

    public fun actionGlobalDebugCampaign(): NavDirections = NavigationDirections.actionGlobalDebugCampaign()

    public fun actionGlobalDebugAffiliate(): NavDirections = NavigationDirections.actionGlobalDebugAffiliate()

    public fun actionGlobalTrialCampaignScreen(): NavDirections = NavigationDirections.actionGlobalTrialCampaignScreen()

    public
        fun actionGlobalTrialCounterCampaignScreen(): NavDirections = NavigationDirections.actionGlobalTrialCounterCampaignScreen()
  }
}
