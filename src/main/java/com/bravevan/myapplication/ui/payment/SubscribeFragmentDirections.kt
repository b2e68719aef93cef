/*
 * Exposes the global navigation actions to the subscribe screen. Each function forwards its
 * arguments unchanged to the matching NavigationDirections function and returns its NavDirections.
 * Because the constructor is private, only the companion functions are usable. Default values are
 * resolved here, so an omitted categoryId arrives at NavigationDirections as the literal default
 * string.
 */
package com.bravevan.myapplication.ui.payment

import androidx.navigation.NavDirections

import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class SubscribeFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    public fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * position is forwarded as given and is not checked against ids here.
     */
    public fun actionGlobalDetails(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, position, title)

    public fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    /**
     * Same parameters as actionGlobalDetails, but a separate action.
     */
    public fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

    public fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * Omitting categoryId sends "readitlater", while an explicit null is forwarded as null.
     */
    public fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * With no arguments this asks for "topStories", a null parent and TabType.TOP_STORIES.
     * Changing categoryId alone does not change the tab type.
     */
    public fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    /**
     * Defaults to "latestNews" with a null parentId.
     */
    public fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? =
        null): NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    /**
     * Separate from actionGlobalWebview, though both take one optional URL defaulting to null.
     */
    public fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

    public fun actionGlobalSettingsFragment(): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment()

    public fun actionGlobalLoginDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalLoginDialogFragment()

    /**
     * Argument-free actions such as this one return whatever NavigationDirections builds, with
     * nothing added here.
     */
    public fun actionGlobalSubscribeDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalSubscribeDialogFragment()

    public fun actionGlobalProfileDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalProfileDialogFragment()

    public fun actionGlobalNotificationCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalNotificationCampaignScreen()

    public fun actionGlobalDebugScreen(): NavDirections =
        NavigationDirections.actionGlobalDebugScreen()

    public fun actionGlobalDebugCampaign(): NavDirections =
        NavigationDirections.actionGlobalDebugCampaign()

    public fun actionGlobalDebugAffiliate(): NavDirections =
        NavigationDirections.actionGlobalDebugAffiliate()

    public fun actionGlobalTrialCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCampaignScreen()

    public fun actionGlobalTrialCounterCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCounterCampaignScreen()
  }
}
