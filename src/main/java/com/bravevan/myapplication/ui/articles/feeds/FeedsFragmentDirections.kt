/*
 * Provides the app's global navigation actions under this feeds screen's name by passing each
 * call, with the same arguments, to the matching NavigationDirections function, which builds the
 * NavDirections result. The private constructor leaves the companion object as the only entry
 * point. Nothing here holds state, so the functions can be called in any order.
 */
package com.bravevan.myapplication.ui.articles.feeds

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

public class FeedsFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * With no URL given, null is forwarded, so the destination gets a URL only when the caller
     * supplies one.
     */
    public fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * Takes the same three arguments as actionGlobalStoryDetailsFragment but forwards them to a
     * different NavigationDirections action.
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

    public fun actionGlobalSearchFragment()
        : NavDirections = NavigationDirections.actionGlobalSearchFragment()

    /**
     * Omitting categoryId sends "readitlater", while passing null explicitly overrides that
     * default and forwards null.
     */
    public fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * With no arguments this gives "topStories", no parent and TabType.TOP_STORIES. Changing only
     * categoryId leaves tabType at TOP_STORIES, because nothing here keeps the two in step.
     */
    public fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES,
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId,
        tabType)

    /**
     * Defaults to the "latestNews" category with no parent, and unlike the stories action it takes
     * no tab type.
     */
    public fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? =
        null): NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)

    public fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebviewFragment(webviewUrl)

    public fun actionGlobalSettingsFragment()
        : NavDirections = NavigationDirections.actionGlobalSettingsFragment()

    public fun actionGlobalLoginDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalLoginDialogFragment()

    public fun actionGlobalSubscribeDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalSubscribeDialogFragment()

    public fun actionGlobalProfileDialogFragment(): NavDirections =
        NavigationDirections.actionGlobalProfileDialogFragment()

    public fun actionGlobalNotificationCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalNotificationCampaignScreen()

    public fun actionGlobalDebugScreen(): NavDirections = NavigationDirections.actionGlobalDebugScreen()

    public fun actionGlobalDebugCampaign(): NavDirections =
        NavigationDirections.actionGlobalDebugCampaign()

    public fun actionGlobalDebugAffiliate(): NavDirections =
        NavigationDirections.actionGlobalDebugAffiliate()

    /**
     * The campaign and debug actions take no arguments and return whatever NavigationDirections
     * builds.
     */
    public fun actionGlobalTrialCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCampaignScreen()

    public fun actionGlobalTrialCounterCampaignScreen(): NavDirections =
        NavigationDirections.actionGlobalTrialCounterCampaignScreen()
  }
}
