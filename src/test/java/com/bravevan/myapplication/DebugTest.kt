/*
 * Drives the debug screen reached from settings: story lookup by id or link, the campaign list,
 * affiliate switching and the trial controls. openDebug builds the launcher from a chosen data
 * directory, launches, opens settings, taps its last row and waits for the debug list to fill.
 * Rows are reached through their adapter positions, so the list's order is a precondition of these
 * tests. tearDown stops the launcher and deletes every device node in the database, including the
 * trial start written by the trial test.
 */
package com.bravevan.myapplication

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.cache.datasource.categories.LocalCategoriesDataSource
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.runBlocking
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DebugTest {
    /**
     * Gives each test a temporary directory for its own trialData copy, removed after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Assigned in openDebug, so each test must call it before tearDown stops the launcher.
     */
    private lateinit var app: AppLauncher

    @After
    fun tearDown() {
        app.stop()
        Firebase.database.reference.child("devices").removeValue()
    }

    private fun openDebug(dataDir: File = File("stubs/server-data")): NavActivity {
        app = AppLauncher(dataDir)
        val activity = app.launch().get()
        activity.findViewById<View>(R.id.text_view_settings).performClick()
        waitFor { activity.findViewById<View>(R.id.recycler_view_settings) != null }
        // The debug row comes last in settings.
        (activity.findViewById<ViewGroup>(R.id.recycler_view_settings).getChildAt(0) as ViewGroup).run { getChildAt(childCount - 1) }.performClick()
        // Waits until the debug adapter holds all 11 items, so the positions used by row() are
        // bound.
        waitFor { debugList(activity)?.adapter?.itemCount == 11 }
        return activity
    }

    private fun debugList(activity: NavActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view_debug)

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so the !!
     * fails for a position off screen.
     */
    private fun row(activity: NavActivity, position: Int) = debugList(activity).findViewHolderForAdapterPosition(position)!!.itemView

    private fun openStory(activity: NavActivity, input: String) {
        // The lookup starts on the editor's done action, not on each change to the text.
        activity.findViewById<EditText>(R.id.editTextStoryId).apply { setText(input) }.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun storyByIdOrUrl() {
        val activity = openDebug()
        assertEquals(
            listOf("Story id or URL", "Campaign list", "Affiliate list", "Show counter", "Show trial", "Trial dates", "No Promotion"),
            debugList(activity).visibleTexts().take(7)
        )
        // A link with no matching story must give a toast, and the debug screen stays open.
        openStory(activity, "https://www.lehighvalleylive.com/news/2026/12/no-such-story.html")
        waitFor { ShadowToast.getTextOfLatestToast() == "Can't find a story for this URL" }

        openStory(activity, "https://www.lehighvalleylive.com/news/2026/12/easton-council-approves-downtown-repaving.html")
        waitFor { shows(activity, "Easton council approves plan to repave downtown streets next spring") }
        // Going back returns to the debug screen; the wait for its editor keeps the next input
        // from reaching a view that is gone.
        activity.navigator.goBack()
        waitFor { activity.findViewById<View>(R.id.editTextStoryId) != null }
        openStory(activity, "FREEDOMOT2026DEC0000000004")
        waitFor { shows(activity, "Freedom tops Liberty in overtime thriller") }
    }

    /**
     * Requires story details to be current and the headline among the window's visible texts.
     */
    private fun shows(activity: NavActivity, headline: String) =
        activity.navigator.getCurrentDestinationId() == R.id.storyDetailsFragment && headline in activity.window.decorView.visibleTexts()

    @Test
    fun campaignListShowsServerCampaigns() {
        val activity = openDebug()
        // Position 3 opens the campaign list, as the destination assertion confirms.
        row(activity, 3).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view_debug) == null && activity.window.decorView.visibleTexts().contains("trial_free_days") }
        assertEquals(R.id.campaignListFragment, activity.navigator.getCurrentDestinationId())
        val texts = activity.window.decorView.visibleTexts()
        // The regex keeps only texts of lowercase letters and underscores, the campaign ids, in
        // the order the list shows them.
        assertEquals(listOf("welcome_notifications", "trial_offer", "trial_free_days"), texts.filter { it.matches(Regex("[a-z_]+")) })
        assert("Type : counter" in texts)

        // The first row is welcome_notifications: a tap opens its notification sheet.
        (activity.findViewById<View>(R.id.item_number).parent.parent as View).performClick()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.notificationCampaignFragment && "Never miss a story" in sheet().visibleTexts() }
    }

    @Test
    fun choosingAffiliateStoresItAndClearsCaches() {
        val activity = openDebug()
        val koin = GlobalContext.get()
        val prefs = koin.get<Prefs>()
        val stories = koin.get<LocalStoriesDataSource>()
        val categories = koin.get<LocalCategoriesDataSource>()
        // Both caches must be filled first, so that clearing them can be seen below.
        waitFor { stories.getTopStories() != null && runBlocking { categories.getCategories() }.isNotEmpty() }
        // Preselects an affiliate, so the list must mark exactly that one on opening.
        prefs.debugAffiliate = "Lehighvalleylive.com"
        row(activity, 5).performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.recycler_view_affiliate)?.adapter?.itemCount == 10 }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view_affiliate)
        // Names of the rows whose selected icon is visible; all 10 positions must be bound, or the
        // !! fails.
        fun checked() = (0 until 10).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .filter { it.findViewById<View>(R.id.selectedIcon).visibility == View.VISIBLE }
            .map { it.findViewById<TextView>(R.id.affiliateName).text.toString() }
        assertEquals(listOf("Affiliate: Lehighvalleylive.com"), checked())

        // Choosing position 5 stores that affiliate in both forms, with and without ".com" and in
        // lower case, and empties the story and category caches.
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        waitFor { stories.getTopStories() == null && runBlocking { categories.getCategories() }.isEmpty() }
        assertEquals("Nj.com" to "nj", prefs.debugAffiliate to prefs.debugAffiliateWithoutCom)
        assertEquals(listOf("Affiliate: Nj.com"), checked())
    }

    @Test
    fun trialButtonsChangeDatesAndStatusAndShowTheTrialSheets() {
        // The trial started 2 days ago as stored in the database.
        val today = LocalDate.now()
        // Written before openDebug, so the app reads this start when it launches.
        trialNode().child("dateOfFirstActivate").setValue(today.minusDays(2).toString())
        val activity = openDebug(trialData(folder.newFolder()))
        val prefs = GlobalContext.get().get<Prefs>()
        fun status() = activity.findViewById<TextView>(R.id.trialStatus).text.toString()
        // Started 2 days ago with 7 free days: 7 - 2 = 5 left.
        waitFor { status().endsWith("we have 5 left") }
        assertEquals(today.minusDays(2).toString(), activity.findViewById<TextView>(R.id.trialDate).text)

        activity.findViewById<EditText>(R.id.numberOfDayToRemove).setText("3")
        // Removing 3 days moves the start from 2 to 5 days ago in Prefs and on screen, so 7 - 5 =
        // 2 left.
        activity.findViewById<View>(R.id.numberOfDayButtonRemove).performClick()
        waitFor { status().endsWith("we have 2 left") }
        assertEquals(today.minusDays(5).toString(), prefs.activePromotionDate)
        assertEquals(today.minusDays(5).toString(), activity.findViewById<TextView>(R.id.trialDate).text)

        // Reset restores the start stored in the database, 2 days ago, so 5 are left again and the
        // promotion is still trial_offer.
        activity.findViewById<View>(R.id.resetToOriginalDate).performClick()
        waitFor { status().endsWith("we have 5 left") }
        assertEquals("trial_offer" to today.minusDays(2).toString(), prefs.activePromotionId to prefs.activePromotionDate)

        // Deleting the trial forgets the stored start: the trial starts again today.
        activity.findViewById<View>(R.id.deleteTrial).performClick()
        // The new start of today is also written back to the database, so 7 - 0 = 7 left.
        waitFor { status().endsWith("we have 7 left") }
        assertEquals(today.toString(), trialNode().child("dateOfFirstActivate").get().result!!.value)

        // Position 7's show button opens the counter sheet and position 8's opens the offer sheet;
        // closing the counter sheet returns to the debug screen.
        row(activity, 7).findViewById<View>(R.id.show_trial).performClick()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.fragment_trial_counter_campaign_screen && "days left" in sheet().visibleTexts() }
        sheet().findViewById<View>(R.id.closeBtn).performClick()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.debugFragment }
        row(activity, 8).findViewById<View>(R.id.show_trial).performClick()
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.fragment_trial_campaign_screen && "Your free trial has ended" in sheet().visibleTexts() }
    }
}
