/*
 * Exposes a set of global navigation actions for the stories details screen by forwarding each
 * call unchanged to NavigationDirections, so callers here can build NavDirections without naming
 * that shared class. The class keeps no state, and each method only passes its arguments through,
 * adding defaults where a parameter has one.
 */
package com.bravevan.myapplication.ui.articles.details.swipe

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * The private constructor leaves the companion object as the only way in.
 */
class StoriesDetailsFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * The url defaults to null, so callers may open the web view without giving one.
     */
    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * Takes the same three values that StoriesDetailsFragmentArgs holds (an id array, a position
     * and a title), none of them with a default.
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
     * Defaults the category id to "readitlater" but still accepts null or another id.
     */
    fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * With no arguments this gives the "topStories" category, no parent and TabType.TOP_STORIES;
     * passing only a categoryId keeps the top-stories tab type.
     */
    fun actionGlobalStoriesFragment(
        categoryId: String? = "topStories",
        parentId: String? = null,
        tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId, tabType)

    /**
     * Follows the same pattern, with "latestNews" as the default category and no parent.
     */
    fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? = null):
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

    fun actionGlobalDebugScreen(): NavDirections =
        NavigationDirections.actionGlobalDebugScreen()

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
