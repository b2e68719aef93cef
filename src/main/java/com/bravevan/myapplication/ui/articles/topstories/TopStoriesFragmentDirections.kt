/*
 * Builds the navigation commands that the top stories screen can issue. The one local action, to
 * story details, is a private data class that packs its three values into a Bundle under fixed
 * keys. Every other factory forwards its arguments to NavigationDirections, so the global actions
 * stay defined in one place. The class cannot be instantiated, so callers use only the companion
 * functions.
 */
package com.bravevan.myapplication.ui.articles.topstories

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.myapplication.NavigationDirections
import com.bravevan.myapplication.R

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class TopStoriesFragmentDirections private constructor() {
  /**
   * As a data class it compares ids by array reference, so two directions built from equal but
   * separate arrays are not equal.
   */
  private data class ActionStoriesFragmentToStoryDetailsFragment(
    val ids: Array<String>,
    val position: Int,
    val title: String
  ) : NavDirections {
    /**
     * This resource id must name an action in the navigation graph that starts at the stories
     * fragment.
     */
    override val actionId: Int = R.id.action_storiesFragment_to_storyDetailsFragment

    /**
     * A fresh Bundle is built on every read, and the keys "ids", "position" and "title" must match
     * the argument names the destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putStringArray("ids", this.ids)
      result.putInt("position", this.position)
      result.putString("title", this.title)
      return result
    }
  }

  companion object {
    /**
     * Returns the NavDirections interface so the private class stays hidden from callers.
     */
    fun actionStoriesFragmentToStoryDetailsFragment(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = ActionStoriesFragmentToStoryDetailsFragment(ids, position, title)

    fun actionGlobalPromo(): NavDirections = NavigationDirections.actionGlobalPromo()

    /**
     * Omitting webviewUrl passes null through to the shared factory.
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
    ): NavDirections = NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)

    fun actionGlobalSearchFragment(): NavDirections =
        NavigationDirections.actionGlobalSearchFragment()

    /**
     * The default "readitlater" applies only when the argument is omitted, and an explicit null is
     * forwarded as null.
     */
    fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        NavigationDirections.actionGlobalReaditLaterFragment(categoryId)

    /**
     * With no arguments this targets the top stories category and tab with no parent.
     */
    fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = NavigationDirections.actionGlobalStoriesFragment(categoryId, parentId,
        tabType)

    /**
     * With no arguments this targets the "latestNews" category with no parent.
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
