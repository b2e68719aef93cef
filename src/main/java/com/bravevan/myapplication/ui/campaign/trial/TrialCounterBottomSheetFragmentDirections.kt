/*
 * Gives the trial counter bottom sheet access to the navigation graph's global actions. Every
 * companion function passes its arguments unchanged to the same-named function in
 * NavigationDirections and returns the resulting NavDirections for a NavController to navigate
 * with. Nothing is stored between calls, so they need no particular order.
 */
package com.bravevan.myapplication.ui.campaign.trial

import androidx.navigation.NavDirections

import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * The constructor is private, so the class is never instantiated and only its companion functions
 * are used.
 */
public class TrialCounterBottomSheetFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * Leaving out webviewUrl forwards null to NavigationDirections.
     */
    public fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * ids, position and title are forwarded as they are, and nothing here checks that position
     * indexes into ids.
     */
    public fun actionGlobalDetails(
      ids: Array<String>,
      position: Int,
      title: String,
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, position, title)

    public fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    public fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      position: Int,
      title: String,
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

    public fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * With no argument the category id is "readitlater", and passing null explicitly replaces that
     * default.
     */
    public fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Calling with no arguments gives category "topStories", a null parent and
     * TabType.TOP_STORIES. Each argument can be overridden by name on its own.
     */
    public fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES,
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    /**
     * Without arguments the category is "latestNews" and the parent id is null.
     */
    public fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? =
        null): NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    public fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

    public fun actionGlobalSettingsFragment(): NavDirections =
        NavigationDirections.actionGlobalSettingsFragment()

    public fun actionGlobalLoginDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalLoginDialogFragment()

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
