/*
 * Implements Analytics by turning each call into one Firebase event. Every event goes through log,
 * which builds the bundle at the moment of the call. The user id and subscription flag sent are
 * therefore the ones current when the event happens, not when the adapter was built.
 */
package com.bravevan.data.restructure.analytics.adapters

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.user.UserService
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the analytics events to Google Analytics for Firebase, each with the affiliate, the screen
 * and the user's sign-in and subscription state.
 */
class GoogleAnalyticsAdapter(
    context: Context,
    private val prefs: Prefs,
    private val userService: UserService,
    private val affiliateInfo: AffiliateInfo
) : Analytics {
    /**
     * getInstance returns the process-wide FirebaseAnalytics object, so every instance of this
     * adapter logs to the same one.
     */
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * headline is null when the story has no headlines, and bundleOf then stores null under its
     * key.
     */
    override fun articleViewed(story: StoryItem, activity: Activity, behindPaywall: Boolean) = log(
        "article_viewed", activity,
        "article_id" to story.id, "headline" to story.headlines?.basic, "section" to story.section,
        "behind_paywall" to behindPaywall
    )

    override fun offerSelected(activity: Activity) = log("offer_selected", activity)

    override fun checkoutCancelled(activity: Activity) = log("checkout_cancelled", activity)

    override fun checkoutComplete(activity: Activity) = log("checkout_complete", activity)

    /** Events are sent as they happen, so nothing is left to flush. */
    override fun destroy() = Unit

    /**
     * params are added after the shared keys, so a param using a shared key such as "affiliate"
     * replaces it. A value of a type that bundleOf does not support throws
     * IllegalArgumentException.
     */
    private fun log(event: String, activity: Activity, vararg params: Pair<String, Any?>) {
        firebaseAnalytics.logEvent(
            event, bundleOf(
                "affiliate" to affiliateInfo.affiliateName,
                "screen_class" to activity.javaClass.simpleName,
                "user_id" to prefs.uid,
                "subscriber" to userService.isUserSubscribed(),
                *params
            )
        )
    }
}
