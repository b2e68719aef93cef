/*
 * Wraps the activity's NavController with one method per screen or bottom sheet, and each method
 * navigates through a generated global action. Several methods first look at the current
 * destination so that a screen already on top is not stacked again. closeArticle pops the overlay
 * sheets and then the article in a fixed order. Subscribe and login requests go to navViewModel as
 * events instead of navigating here, and trial screens are offered only to users that navViewModel
 * reports as unsubscribed.
 */
package com.bravevan.myapplication.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.bravevan.data.restructure.analytics.PageType
import com.bravevan.myapplication.NavigationDirections
import com.bravevan.myapplication.R
import timber.log.Timber

class Navigator(
    private val activity: NavActivity,
    private val navViewModel: NavViewModel
) {

    /**
     * Resolved on first use, so no method may run before the activity's layout holding
     * nav_host_fragment exists; the lookup throws IllegalStateException otherwise.
     */
    private val navController: NavController by lazy {
        activity.findNavController(R.id.nav_host_fragment)
    }

    fun onBack() {
        Timber.d("::: 1onBack current target: %s", navController.currentDestination?.label)
        navController.currentDestination
    }

    /**
     * Pops one entry and returns the result of popBackStack, which is false when nothing could be
     * popped; if navigation throws, it falls back to the activity's own back handling and reports
     * true.
     */
    fun goBack(): Boolean {
        return try {
            navController.popBackStack()
        } catch (e: java.lang.Exception) {
            activity.onBackPressed()
            true
        }
    }

    fun getCurrentPageType(): PageType {
        // A null destination and every screen not listed here both map to APP_HOME.
        return when (navController.currentDestination?.id) {
            R.id.storiesFragment -> PageType.APP_INDEX
            R.id.storyDetailsFragment -> PageType.APP_ARTICLE
            else -> PageType.APP_HOME
        }
    }

    fun getCurrentDestinationId(): Int? {
        return navController.currentDestination?.id
    }

    fun finish() {
        activity.finish()
    }

    // app start screen
    fun goToTopStoriesFragment() {
        log("go to topStories Fragment")
        // Skips navigating when stories are already current, which would otherwise push a second
        // copy.
        if (navController.currentDestination?.id == R.id.storiesFragment) return
        NavigationDirections.actionGlobalStoriesFragment().apply {
            navController.navigate(this)
        }
    }

    // category screen (feeds fragment)
    fun goToFeedFragment(categoryId: String, parentId: String?) {
        log("go to feed Fragment")
        navController.navigate(
            NavigationDirections.actionGlobalFeedsFragment(categoryId, parentId)
        )
    }

    fun goToWebviewFragment(url: String?) {
        log("go to webview Fragment")
        navController.navigate(
            NavigationDirections.actionGlobalWebview(url)
        )
    }

    fun goToLoginFragment() {
        log("go to Login Fragment")
        navController.navigate(
            NavigationDirections.actionGlobalAuth0()
        )
    }

    fun goToDebugFragment() {
        log("go to Debug Fragment")
        navController.navigate(
            NavigationDirections.actionGlobalDebugScreen()
        )
    }

    // story details screen
    fun goToArticleDetailsFragment(ids: Array<String>, position: Int, title: String) {
        log("go to Article Details Fragment")
        navController.navigate(
            NavigationDirections.actionGlobalStoryDetailsFragment(ids, position, title)
        )
    }

    // bookmarks screen
    fun goToReadItLaterFragment() {
        log("go to ReadItLater Fragment")
        // The argument passed is always the fixed key readItLater.
        navController.navigate(
            NavigationDirections.actionGlobalReaditLaterFragment("readItLater")
        )
    }

    // settings & preferences screen
    fun goToSettingsFragment() {
        log("go to Settings Fragment")
        navController.navigate(
            NavigationDirections.actionGlobalSettingsFragment()
        )
    }

    // search screen
    fun goToSearchFragment() {
        log("go to Search Fragment")
        navController.navigate(
            NavigationDirections.actionGlobalSearchFragment()
        )
    }

    fun showToPromoBottomSheetDialog() {
        log("go to Promo BottomSheet dialog")
        // The promo is opened neither over itself nor over the subscribe sheet.
        if (navController.currentDestination?.id == R.id.fragment_promo) return
        if (navController.currentDestination?.id == R.id.fragment_subscribe) return
        NavigationDirections.actionGlobalPromo().apply {
            navController.navigate(this)
        }
    }

    fun showToSubscribeBottomSheetDialog() {
        log("go to Subscribe BottomSheet dialog")
        NavigationDirections.actionGlobalSubscribeDialogFragment().apply {
            navController.navigate(this)
        }
    }

    fun showToLoginPromoBottomSheetDialog() {
        log("go to Login Promo BottomSheet dialog")
        navController.navigate(
            NavigationDirections.actionGlobalLoginDialogFragment()
        )
    }

    fun showToProfileSheetDialog() {
        log("go to Profile  BottomSheet dialog")
        navController.navigate(
            NavigationDirections.actionGlobalProfileDialogFragment()
        )
    }

    fun goToNotificationCampaignSheetDialog() {
        log("go to Profile Notification Campaign dialog")
        navController.navigate(
            NavigationDirections.actionGlobalNotificationCampaignScreen()
        )
    }

    fun goToDebugCampaignList() {
        log("go to debug Campaign list")
        navController.navigate(
            NavigationDirections.actionGlobalDebugCampaign()
        )
    }

    fun goToDebugAffiliateList() {
        log("go to debug affiliate list")
        navController.navigate(
            NavigationDirections.actionGlobalDebugAffiliate()
        )

    }

    // closing all pages dialog fragment with all the child as well
    fun closeArticle() {
        // Each check reads the destination after the previous pop, so one call can unwind several
        // layers: with a promo sheet over an article, the promo is popped first, the subscribe and
        // trial checks then find the article and do nothing, and the article is popped last, two
        // entries in all. Each type is popped at most once, and only in this order.
        log("closing article first attempt")
        if (navController.currentDestination?.id == R.id.fragment_promo)
            navController.popBackStack()

        log("closing article second attempt")
        if (navController.currentDestination?.id == R.id.fragment_subscribe)
            navController.popBackStack()

        if (navController.currentDestination?.id == R.id.fragment_trial_counter_campaign_screen)
            navController.popBackStack()

        if (navController.currentDestination?.id == R.id.fragment_trial_campaign_screen)
            navController.popBackStack()

        log("closing article third attempt")
        if (getCurrentDestinationId() == R.id.storyDetailsFragment)
            navController.popBackStack()

    }

    private fun log(target: String) {
        navController.currentDestination
    }

    fun showProgress(msg: String) {
    }

    fun hideProgress() {
    }


    /**
     * Both go through navViewModel events, so the observer of openSubscribe and openLogin decides
     * what to show.
     */
    fun callSubscriber() = navViewModel.callSubscribe()
    fun callLogin() = navViewModel.callLogin()

    fun callTrial() {
        // Subscribed users never get the trial screen, and neither trial screen is pushed while
        // one of them is current.
        if (!navViewModel.checkIfSubscribed()) {
            if (getCurrentDestinationId() == R.id.fragment_trial_counter_campaign_screen) return
            if (getCurrentDestinationId() == R.id.fragment_trial_campaign_screen) return
            navController.navigate(
                NavigationDirections.actionGlobalTrialCampaignScreen()
            )
        }
    }

    fun callTrialCounter() {
        // Same guards as callTrial, but this opens the counter variant.
        if (!navViewModel.checkIfSubscribed()) {
            if (getCurrentDestinationId() == R.id.fragment_trial_counter_campaign_screen) return
            if (getCurrentDestinationId() == R.id.fragment_trial_campaign_screen) return
            navController.navigate(
                NavigationDirections.actionGlobalTrialCounterCampaignScreen()
            )
        }
    }
}
