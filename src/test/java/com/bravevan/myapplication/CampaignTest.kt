/*
 * Checks campaign flows: an in-app message opening its notification sheet, and the trial counter
 * and trial offer sheets over story details. The launcher serves sample data whose remote config
 * adds one promotion with 7 free days and then a 3-day offer. openStoryOnTrialDay writes the trial
 * start into the device's database node, launches, waits until Prefs holds that date and then
 * opens a story, so the app picks the sheet from the stored start. tearDown removes all device
 * nodes, so trial state never carries into the next test.
 */
package com.bravevan.myapplication

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.firebase.database.ktx.database
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * trialData overwrites target/campaign-data on each construction, so every test starts from the
 * same promotion config.
 */
@RunWith(RobolectricTestRunner::class)
class CampaignTest {
    // The sample data with one remote-config promotion: 7 free days, then a 3-day offer.
    private val app = AppLauncher(trialData(File("target/campaign-data")))

    @After
    fun tearDown() {
        Firebase.database.reference.child("devices").removeValue()
        app.stop()
    }

    /** The trial started [days] ago as stored in the database; the app picks it up at start, then a story is opened. */
    private fun openStoryOnTrialDay(days: Int): NavActivity {
        // LocalDate.toString gives the ISO year-month-day form, the same form compared against
        // Prefs below.
        val start = LocalDate.now().minusDays(days).toString()
        trialNode().child("dateOfFirstActivate").setValue(start)
        val activity = app.launch().get()
        // Without this wait, the story could open before the app has read the stored start.
        waitFor { GlobalContext.get().get<Prefs>().activePromotionDate == start }
        activity.navigator.goToArticleDetailsFragment(arrayOf(STORY), 0, "Sports")
        return activity
    }

    @Test
    fun inAppMessageOpensItsCampaignSheet() {
        val controller = app.launch()
        val activity = controller.get()
        // Blocks for up to 15 seconds until the repository emits the welcome_notifications
        // campaign, so the message delivered below finds it loaded.
        runBlocking { withTimeout(15_000) { GlobalContext.get().get<CampaignRepository>().getTrialCampaign("welcome_notifications").first() } }
        // Cleared so the final assertion sees only the reports made by this test.
        val messaging = FirebaseInAppMessaging.getInstance().apply { reports.clear() }
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // With notifications off, the primary button must send the user to the notification
        // settings rather than just closing.
        notifications.setNotificationsEnabled(false)

        messaging.deliver(InAppMessage(mapOf("campaign_id" to "welcome_notifications")))
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.notificationCampaignFragment }
        assertEquals(
            listOf(
                "Never miss a story", "Turn on notifications for breaking news from the Lehigh Valley.",
                "Breaking news alerts", "Daily morning briefing", "Turn on notifications", "Not now"
            ),
            sheet().visibleTexts()
        )
        // Notifications are off: the primary button opens their settings; back with them on, the sheet closes.
        sheet().findViewById<View>(R.id.button_primary).performClick()
        waitFor { true }
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        notifications.setNotificationsEnabled(true)
        // Pausing and resuming plays the return from settings; on resume the sheet sees
        // notifications enabled and closes.
        controller.pause().resume()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.storiesFragment }

        messaging.deliver(InAppMessage(mapOf("campaign_id" to "welcome_notifications")))
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.notificationCampaignFragment }
        sheet().findViewById<View>(R.id.button_secondary).performClick()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.storiesFragment }
        // Both deliveries report an impression; the first ends with the settings click and the
        // second with a dismissal through the secondary button.
        assertEquals(listOf("impression", "click settings://notifications", "impression", "dismiss CLICK"), messaging.reports)
    }

    @Test
    fun storyDetailsShowsDaysLeftFromTheStoredStartExceptToSubscribers() {
        // Started 3 days ago with 7 free days: 7 - 3 = 4 days left, the first text of the counter
        // sheet.
        val activity = openStoryOnTrialDay(3)
        val prefs = GlobalContext.get().get<Prefs>()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.fragment_trial_counter_campaign_screen && sheet().visibleTexts().size == 4 }
        assertEquals(listOf("4", "days left", "Enjoy your free access", "Every story is free while your trial lasts."), sheet().visibleTexts())
        assertTrue(prefs.isPromotionOpened)
        sheet().findViewById<View>(R.id.closeBtn).performClick()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.storyDetailsFragment }

        // With the open date cleared, only the subscription status can keep the counter sheet from
        // opening again, as checked below.
        prefs.promotionOpenDate = ""
        prefs.subscriptionStatus = true
        activity.navigator.goBack()
        activity.navigator.goToArticleDetailsFragment(arrayOf(STORY), 0, "Sports")
        // Waits for the story to render before checking the destination, so a sheet opening late
        // would still be seen.
        waitFor { activity.window.decorView.findViewById<View>(R.id.recycler_view)?.visibleTexts()?.isNotEmpty() == true }
        assertEquals(R.id.storyDetailsFragment, activity.navigator.getCurrentDestinationId())
    }

    @Test
    fun storyDetailsOffersTheTrialAfterTheFreeDaysAndNoThanksCompletesIt() {
        // Day 9 is past the 7 free days but inside the 3-day offer that follows (days 7 to 10), so
        // the offer sheet shows instead of the counter.
        val activity = openStoryOnTrialDay(9)
        val prefs = GlobalContext.get().get<Prefs>()
        // Waits for the price line, which appears only once the offer's pricing has loaded.
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.fragment_trial_campaign_screen && "Subscribe for $29.99/year" in sheet().visibleTexts() }
        assertEquals(
            listOf(
                "Premium", "Your free trial has ended", "Keep unlimited access to every story with an introductory yearly plan.",
                "Best offer", "$29.99", "Subscribe for $29.99/year", "Sign in", "No thanks"
            ),
            sheet().visibleTexts()
        )
        sheet().findViewById<View>(R.id.no_thanks_btn).performClick()
        waitFor { prefs.activePromotionId.isEmpty() }
        // No thanks writes 2 to the complete child of the device's trial_offer node, after
        // clearing the active promotion id.
        assertEquals(2L, trialNode().child("complete").get().result!!.value)
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.storiesFragment }
    }

    private companion object {
        const val STORY = "SWIMRELAY2026DEC0000000006"
    }
}
