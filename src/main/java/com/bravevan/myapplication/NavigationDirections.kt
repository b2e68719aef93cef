/*
 * Builds the NavDirections values for the graph actions named by the R.id.action_global_* ids, so
 * a caller can pass one to a NavController's navigate call. Each factory in the companion object
 * either wraps a bare action id in ActionOnlyNavDirections or returns one of the private data
 * classes. Those classes keep the typed arguments and turn them into a Bundle on demand. Callers
 * only see the NavDirections interface, and the Bundle keys written here are the names the
 * receiving destinations read back.
 */
package com.bravevan.myapplication

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravevan.data.restructure.ui.categories.TabType
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, so no instance is
 * ever created.
 */
class NavigationDirections private constructor() {
  /**
   * Carries an optional address. A null webviewUrl is still written, so the key is present with a
   * null value.
   */
  private data class ActionGlobalWebview(
    public val webviewUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_webview

    /**
     * Each read of arguments builds a new Bundle from the field values, so a change made to one
     * returned Bundle does not show up in the next.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("webviewUrl", this.webviewUrl)
        return result
      }
  }

  /**
   * Has the same three fields and keys as ActionGlobalStoryDetailsFragment, and only the action id
   * differs. position is passed as given, with no range check against ids.
   */
  private data class ActionGlobalDetails(
    public val ids: Array<String>,
    public val position: Int,
    public val title: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_details

    /**
     * These key strings must match the argument names the destination reads. Renaming one side
     * alone leaves the destination without that value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("ids", this.ids)
        result.putInt("position", this.position)
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionGlobalStoryDetailsFragment(
    public val ids: Array<String>,
    public val position: Int,
    public val title: String
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_story_details_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("ids", this.ids)
        result.putInt("position", this.position)
        result.putString("title", this.title)
        return result
      }
  }

  /**
   * The default "readitlater" is repeated in the companion factory, and callers going through the
   * factory get the factory's default.
   */
  private data class ActionGlobalReaditLaterFragment(
    public val categoryId: String? = "readitlater"
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_readit_later_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        return result
      }
  }

  /**
   * tabType has no null form. It defaults to TabType.TOP_STORIES, alongside the "topStories"
   * category id.
   */
  private data class ActionGlobalStoriesFragment(
    public val categoryId: String? = "topStories",
    public val parentId: String? = null,
    public val tabType: TabType = TabType.TOP_STORIES
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_stories_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("parentId", this.parentId)
        // The test runs on TabType's class, not on the value, so the same branch is taken on every
        // call. Parcelable is tried first. If TabType is neither Parcelable nor Serializable, no
        // "tabType" entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(TabType::class.java)) {
          result.putParcelable("tabType", this.tabType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TabType::class.java)) {
          result.putSerializable("tabType", this.tabType as Serializable?)
        }
        return result
      }
  }

  /**
   * Both ids are optional, and parentId stays null unless a parent is given. Both keys are written
   * either way.
   */
  private data class ActionGlobalFeedsFragment(
    public val categoryId: String? = "latestNews",
    public val parentId: String? = null
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_feeds_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        result.putString("parentId", this.parentId)
        return result
      }
  }

  /**
   * Has the same field and key as ActionGlobalWebview but is tied to the separate
   * action_global_webview_fragment id.
   */
  private data class ActionGlobalWebviewFragment(
    public val webviewUrl: String? = null
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_global_webview_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("webviewUrl", this.webviewUrl)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, which keeps the private types hidden.
   * Argument-free actions use ActionOnlyNavDirections, whose arguments Bundle is empty.
   */
  public companion object {
    public fun actionGlobalPromo(): NavDirections = ActionOnlyNavDirections(R.id.action_global_promo)

    /**
     * With no argument, webviewUrl is null and the Bundle holds a null "webviewUrl".
     */
    public fun actionGlobalWebview(webviewUrl: String? = null): NavDirections =
        ActionGlobalWebview(webviewUrl)

    /**
     * Example: actionGlobalDetails(arrayOf("a", "b"), 1, "Top") gives a Bundle with a two-entry
     * ids array, position 1 and title "Top".
     */
    public fun actionGlobalDetails(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = ActionGlobalDetails(ids, position, title)

    public fun actionGlobalAuth0(): NavDirections = ActionOnlyNavDirections(R.id.action_global_auth0)

    public fun actionGlobalStoryDetailsFragment(
      ids: Array<String>,
      position: Int,
      title: String
    ): NavDirections = ActionGlobalStoryDetailsFragment(ids, position, title)

    public fun actionGlobalSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_search_fragment)

    /**
     * Passing null explicitly overrides the default and stores a null "categoryId".
     */
    public fun actionGlobalReaditLaterFragment(categoryId: String? = "readitlater"): NavDirections =
        ActionGlobalReaditLaterFragment(categoryId)

    /**
     * Called with no arguments, this gives categoryId "topStories", parentId null and tabType
     * TabType.TOP_STORIES.
     */
    public fun actionGlobalStoriesFragment(
      categoryId: String? = "topStories",
      parentId: String? = null,
      tabType: TabType = TabType.TOP_STORIES
    ): NavDirections = ActionGlobalStoriesFragment(categoryId, parentId, tabType)

    /**
     * Called with only a categoryId, parentId falls back to null. Called with nothing, categoryId
     * is "latestNews".
     */
    public fun actionGlobalFeedsFragment(
      categoryId: String? = "latestNews",
      parentId: String? = null
    ): NavDirections = ActionGlobalFeedsFragment(categoryId, parentId)

    public fun actionGlobalWebviewFragment(webviewUrl: String? = null): NavDirections =
        ActionGlobalWebviewFragment(webviewUrl)

    /**
     * The factories from here to the end take no arguments, so each one only wraps its action id.
     */
    public fun actionGlobalSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_settings_fragment)

    public fun actionGlobalLoginDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_login_dialog_fragment)

    public fun actionGlobalSubscribeDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_subscribe_dialog_fragment)

    public fun actionGlobalProfileDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_profile_dialog_fragment)

    public fun actionGlobalNotificationCampaignScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_notification_campaign_screen)

    /**
     * Like the other argument-free factories, these three debug actions return a new
     * ActionOnlyNavDirections on every call.
     */
    public fun actionGlobalDebugScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_debug_screen)

    public fun actionGlobalDebugCampaign(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_debug_campaign)

    public fun actionGlobalDebugAffiliate(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_debug_affiliate)

    public fun actionGlobalTrialCampaignScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_trial_campaign_screen)

    public fun actionGlobalTrialCounterCampaignScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_trial_counter_campaign_screen)
  }
}
