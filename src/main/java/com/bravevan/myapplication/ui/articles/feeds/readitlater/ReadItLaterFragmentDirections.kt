/*
 * Builds NavDirections for the read-it-later screen by forwarding each call to the global action
 * of the same name in NavigationDirections. That way the screen can reach any global destination
 * without referring to the shared graph object directly. Nothing is computed here: every function
 * passes its arguments through unchanged and returns whatever NavigationDirections produces. The
 * only values that originate in this file are the parameter defaults, and they are what
 * NavigationDirections receives when a caller leaves an argument out.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections

/**
 * The private constructor means no instance can be made, so callers go through the companion, as
 * in ReadItLaterFragmentDirections.actionGlobalSearchFragment().
 */
class ReadItLaterFragmentDirections private constructor() {
  companion object {
    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        NavigationDirections.actionGlobalWebview(webviewUrl)

    /**
     * Takes the same three arguments as actionGlobalStoryDetailsFragment but forwards to a
     * different global action, so choosing between the two chooses the destination.
     */
    fun actionGlobalDetails(ids: Array<String>, position: Int, title: String): NavDirections =
        NavigationDirections.actionGlobalDetails(ids = ids, position = position, title = title)

    fun actionGlobalAuth0(): NavDirections = NavigationDirections.actionGlobalAuth0()

    fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids = ids, position =
        position, title = title)

    fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * Leaving categoryId out sends "readitlater", while passing null explicitly sends null,
     * because a Kotlin default applies only when the argument is absent.
     */
    fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * Each default is applied on its own, so a call that overrides only categoryId still sends a
     * null parentId and TabType.TOP_STORIES.
     */
    fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId = categoryId,
        parentId = parentId, tabType = tabType)

    /**
     * With no arguments this sends categoryId "latestNews" and a null parentId, passed by position
     * in that order.
     */
    fun actionGlobalFeedsFragment(categoryId: String? = "latestNews", parentId: String? = null):
        NavDirections = NavigationDirections.actionGlobalFeedsFragment(categoryId,
        parentId)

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
