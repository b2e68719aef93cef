/*
 * Gives the auth0 screen a set of navigation actions that reach app-wide destinations. Each action
 * is a one-line call into NavigationDirections that returns the NavDirections built there for the
 * same arguments. Nothing is stored here, and no argument is changed on the way, so any rule about
 * valid values belongs to NavigationDirections and to the destinations.
 */
package com.bravevan.myapplication.ui.auth0

import androidx.navigation.NavDirections

import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * With the constructor private, code outside this class cannot create an instance, so the
 * functions are only reachable through the companion object.
 */
class Auth0FragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    public
        /**
         * If webviewUrl is left out, null is forwarded as the URL.
         */
        fun actionGlobalWebview(webviewUrl: String? = null): NavDirections = NavigationDirections.actionGlobalWebview(webviewUrl)

    public
        /**
         * ids, position and title pass through unchecked, so this function does not require
         * position to index into ids.
         */
        fun actionGlobalDetails(ids: Array<String>, position: Int, title: String): NavDirections = NavigationDirections.actionGlobalDetails(ids, position, title)

    public fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    public
        fun actionGlobalStoryDetailsFragment(ids: Array<String>, position: Int, title: String): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

    public fun actionGlobalSearchFragment(): NavDirections = NavigationDirections.actionGlobalSearchFragment()

    public
        /**
         * Calling with no argument forwards the literal "readitlater" as categoryId.
         */
        fun actionGlobalReaditLaterFragment(categoryId: String = "readitlater"): NavDirections = NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    public
        /**
         * Every parameter has a default, so actionGlobalStoriesFragment() forwards "topStories", a
         * null parentId and TabType.TOP_STORIES. A named argument overrides just one of them, and
         * the others keep their defaults.
         */
        fun actionGlobalStoriesFragment(
      categoryId: String = "topStories",
              parentId: String? = null,
              tabType: TabType = TabType.TOP_STORIES
  ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    public
        /**
         * With both arguments omitted, this forwards "latestNews" and a null parentId.
         */
        fun actionGlobalFeedsFragment(categoryId: String = "latestNews", parentId: String? = null):
                NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    public
        /**
         * This is separate from actionGlobalWebview and calls a different NavigationDirections
         * action, though its null default is the same.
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
