/*
 * Holds global navigation actions in a companion object. Each function passes its arguments
 * unchanged to the NavigationDirections function of the same name and returns the resulting
 * NavDirections. The private constructor means the class is only used statically, as
 * CampaignListFragmentDirections.actionGlobalX(). The default values written here are what the
 * destinations receive when callers omit arguments, so editing them affects every such call.
 */
package com.bravevan.myapplication.ui.debug.campaignList

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class CampaignListFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * A null webviewUrl is allowed, and null is the default.
     */
    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * The ids array, position and title go through unchecked, so keeping position inside ids is up
     * to the caller.
     */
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
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

    fun actionGlobalSearchFragment(): NavDirections = NavigationDirections.actionGlobalSearchFragment()

    /**
     * Without an argument the categoryId is "readitlater".
     */
    fun actionGlobalReaditLaterFragment(categoryId: String = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * The defaults combine into categoryId "topStories", no parentId and TabType.TOP_STORIES.
     * Giving only a categoryId leaves the tab type at TOP_STORIES.
     */
    fun actionGlobalStoriesFragment(
      categoryId: String = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    /**
     * Leaving out both arguments gives categoryId "latestNews" and a null parentId.
     */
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

    fun actionGlobalDebugCampaign(): NavDirections =
        NavigationDirections.actionGlobalDebugCampaign()

    fun actionGlobalDebugAffiliate(): NavDirections =
        NavigationDirections.actionGlobalDebugAffiliate()

    fun actionGlobalTrialCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCampaignScreen()

    fun actionGlobalTrialCounterCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCounterCampaignScreen()
  }
}
