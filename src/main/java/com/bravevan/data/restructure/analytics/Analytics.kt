package com.bravevan.data.restructure.analytics

import android.app.Activity
import com.bravevan.data.restructure.ui.stories.StoryItem

/**
 * The app's analytics events, sent on by the analytics adapter.
 */
interface Analytics {
    /**
     * Every event takes the current activity; the Firebase adapter logs its class name as the
     * screen.
     */
    fun articleViewed(story: StoryItem, activity: Activity, behindPaywall: Boolean)
    fun offerSelected(activity: Activity)
    fun checkoutCancelled(activity: Activity)
    fun checkoutComplete(activity: Activity)
    fun destroy()
}
