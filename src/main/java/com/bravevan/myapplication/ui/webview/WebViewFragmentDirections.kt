/*
 * Exposes a fixed set of navigation actions for the web view screen. Each one is passed unchanged
 * to the same-named function on NavigationDirections and returned as a NavDirections. The class
 * has a private constructor and holds no state, so callers reach these actions only through the
 * companion object. The only logic of its own is the default argument values that some functions
 * supply.
 */
package com.bravevan.myapplication.ui.webview

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * The private constructor blocks creating an instance, so every call goes through the companion
 * object.
 */
class WebViewFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * webviewUrl defaults to null when left out and is forwarded as given.
     */
    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * ids, position and title are forwarded without checks, so any bound between position and the
     * size of ids is left to the receiver.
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
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position,
        title)

    fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * The default "readitlater" applies only when the argument is omitted. An explicit null is
     * passed through as null, not replaced.
     */
    fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Each of the three defaults applies on its own, so a caller that sets only categoryId still
     * sends tabType TOP_STORIES and a null parentId.
     */
    fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId,
        parentId, tabType)

    /**
     * With no arguments this targets the "latestNews" category with a null parentId.
     */
    fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? = null):
        NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    /**
     * This takes the same argument as actionGlobalWebview but forwards it to a different
     * NavigationDirections function.
     */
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
