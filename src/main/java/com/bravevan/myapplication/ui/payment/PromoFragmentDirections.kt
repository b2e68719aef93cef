/*
 * Gives the promo screen a set of global navigation actions. Each is a one-line pass-through to
 * NavigationDirections with the same arguments, so callers here get NavDirections without
 * referencing the shared class. The private constructor leaves the companion object as the only
 * entry point. Defaults are applied here before delegating, so omitting categoryId, for example,
 * sends "readitlater" rather than null.
 */
package com.bravevan.myapplication.ui.payment

import androidx.navigation.NavDirections

import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

class PromoFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    public fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * ids, position and title go through unchanged, and nothing here checks position against the
     * size of ids.
     */
    public fun actionGlobalDetails(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalDetails(ids, position, title)

    public fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    /**
     * Takes the same three arguments as actionGlobalDetails but builds a different action.
     */
    public fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

    public fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    public fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Calling with no arguments yields categoryId "topStories", a null parent and
     * TabType.TOP_STORIES. Overriding categoryId alone keeps the TOP_STORIES tab type.
     */
    public fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    /**
     * Defaults to "latestNews" with no parent. Passing null explicitly sends null, not the
     * default.
     */
    public fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? =
        null): NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    /**
     * Distinct from actionGlobalWebview above, though both take only an optional URL that defaults
     * to null.
     */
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
