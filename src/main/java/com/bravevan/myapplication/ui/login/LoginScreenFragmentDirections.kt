/*
 * Exposes the app's global navigation actions to the login screen. Each function passes its
 * arguments unchanged to the NavigationDirections function of the same name and returns the
 * NavDirections that call builds. Because the constructor is private, callers use only the
 * companion functions, for example LoginScreenFragmentDirections.actionGlobalPromo(). The defaults
 * declared here apply when a caller omits an argument, so a call with no arguments still yields a
 * complete action.
 */
package com.bravevan.myapplication.ui.login

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * Never instantiated; the class only holds its companion.
 */
class LoginScreenFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * Two webview actions exist, this one and actionGlobalWebviewFragment. Each takes a nullable
     * url that defaults to null, and they delegate to different NavigationDirections functions.
     */
    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    fun actionGlobalDetails(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, position, title)

    fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids,
        position, title)

    fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * With no argument the category id defaults to "readitlater", so the plain call and an
     * explicit call with that string build the same action.
     */
    fun actionGlobalReaditLaterFragment(categoryId: String = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Omitting all three arguments targets "topStories" with no parent and TabType.TOP_STORIES. A
     * caller passing only categoryId keeps TOP_STORIES as the tab type unless tabType is also
     * given.
     */
    fun actionGlobalStoriesFragment(
      categoryId: String = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId,
        tabType)

    fun actionGlobalFeedsFragment(categoryId: String = "latestNews", parentId: String? = null):
        NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

    fun actionGlobalSettingsFragment(): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment()

    fun actionGlobalLoginDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalLoginDialogFragment()

    fun actionGlobalSubscribeDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalSubscribeDialogFragment()

    fun actionGlobalProfileDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalProfileDialogFragment()

    fun actionGlobalNotificationCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalNotificationCampaignScreen()

    fun actionGlobalDebugScreen(): NavDirections = NavigationDirections.actionGlobalDebugScreen()

    fun actionGlobalDebugCampaign(): NavDirections = NavigationDirections.actionGlobalDebugCampaign()

    fun actionGlobalDebugAffiliate(): NavDirections = NavigationDirections.actionGlobalDebugAffiliate()

    fun actionGlobalTrialCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCampaignScreen()

    fun actionGlobalTrialCounterCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCounterCampaignScreen()
  }
}
