/*
 * Exercises the story detail pager: opening a story from top stories, paging, sharing,
 * bookmarking, recovering after the server goes down, the paywall path and ad placement in a long
 * story. Most tests go through openTopStory, which stores the launched activity in the lateinit
 * field that later steps read. They then poll the pager with the shows helper until a given
 * headline is laid out. Two tests skip the UI and call StoryDetailsViewModel or
 * StoryDetailsRepository from Koin directly.
 */
package com.bravevan.myapplication

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bravevan.cache.database.entities.topstories.StoryItemEntity
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.repository.stories.StoryDetailsRepository
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.ui.articles.details.StoryDetailsViewModel
import com.bravevan.myapplication.ui.navigation.AppViewModel
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class StoryDetailsTest {
    private val app = AppLauncher()
    /**
     * Assigned by openTopStory, or directly by a test, before any step reads it.
     */
    private lateinit var activity: NavActivity

    @After
    fun tearDown() = app.stop()

    /** Starts the app and taps the top story in the given row. */
    private fun openTopStory(row: Int): ViewPager2 {
        activity = app.launchToTopStories()
        val root = activity.window.decorView
        (root.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) as ViewGroup).getChildAt(row).performClick()
        waitFor { root.findViewById<ViewPager2>(R.id.view_pager) != null }
        return root.findViewById(R.id.view_pager)
    }

    /**
     * Rows of the page the pager currently shows, taken from the first child of its inner list.
     */
    private fun ViewPager2.rows(): ViewGroup = findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) as ViewGroup

    /**
     * The null-safe chain returns false until the page's list exists, so waitFor can poll it
     * before layout.
     */
    private fun ViewPager2.shows(headline: String) = findViewById<View>(R.id.recycler_view)?.visibleTexts()?.firstOrNull() == headline

    @Test
    fun storyMenuLeavesWithTheStoryAndComesBackWithIt() {
        val pager = openTopStory(1)
        waitFor { pager.shows("Freedom tops Liberty in overtime thriller") }
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        waitFor { toolbar.menu.findItem(R.id.item_share) != null }
        activity.findViewById<View>(R.id.text_view_settings).performClick()
        waitFor { activity.findViewById<View>(R.id.recycler_view_settings) != null }
        // The share item is tied to the story screen: it leaves the toolbar while settings is
        // shown and comes back after goBack.
        waitFor { toolbar.menu.findItem(R.id.item_share) == null }
        activity.navigator.goBack()
        waitFor { toolbar.menu.findItem(R.id.item_share) != null }
    }

    @Test
    fun tappedStoryShowsItsElementsThenTheNextStoryAndShares() {
        val pager = openTopStory(1)
        waitFor { pager.shows("Freedom tops Liberty in overtime thriller") }
        // Page 2 holds a different story from the one tapped, and the headline check confirms
        // which one is shown.
        pager.currentItem = 2
        waitFor { pager.shows("Easton council approves plan to repave downtown streets next spring") }
        val texts = pager.rows().visibleTexts()
        assertEquals("By Staff Reporter", texts[2])
        // The dateline sits at texts[1] and the byline at texts[2], just under the headline.
        assertTrue(texts[1].startsWith("Dec 1"))
        val elements = listOf("What drivers should expect", "• Detours will be posted a week before each phase.",
            "Centre Square in Easton, where the repaving work will begin.", "Ad")
        // filter keeps the page order, so this checks both that these elements appear and their
        // order, ignoring every other row.
        assertEquals(elements, texts.filter { it in elements })
        assertEquals("Recommended by Taboola", texts.last())
        // The last analytics event must be article_viewed for the page now shown, not the one
        // first tapped.
        val event = FirebaseAnalytics.getInstance(activity).loggedEvents.last()
        assertEquals("article_viewed" to "EASTONREPAVE2026DEC0000001", event.first to event.second!!.getString("article_id"))

        shadowOf(activity).clickMenuItem(R.id.item_share)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The share text is the headline, a newline, then the story's URL.
        assertEquals(
            "Easton council approves plan to repave downtown streets next spring\nhttps://www.lehighvalleylive.com/news/2026/12/easton-council-approves-downtown-repaving.html",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun retryAfterServerErrorLoadsTheStory() {
        activity = app.launch().get()
        // The port is saved so the restarted server listens at the address the app already uses.
        val port = URL(app.server.url).port
        app.server.stop()
        // The story is opened by id while the server is down, so its load fails and the error
        // layout shows.
        activity.navigator.goToArticleDetailsFragment(arrayOf("SWIMRELAY2026DEC0000000006"), 0, "Sports")
        val root = activity.window.decorView
        waitFor { root.findViewById<View>(R.id.linear_layout_error)?.isShown == true }
        app.server.start(port)
        root.findViewById<View>(R.id.button_retry).performClick()
        waitFor { root.findViewById<ViewPager2>(R.id.view_pager).shows("Nazareth girls set school record in 400 freestyle relay") }
    }

    @Test
    fun bookmarkAsksForLoginThenSavesToTheReadingList() {
        val pager = openTopStory(0)
        waitFor { pager.shows("Bethlehem opens warming centers as cold snap settles over the Valley") }
        val bookmark = pager.findViewById<FloatingActionButton>(R.id.bookmark_btn)
        bookmark.performClick()
        // Without stored credentials, the bookmark routes to the login screen instead of saving.
        waitFor { activity.navigator.getCurrentDestinationId() == R.id.loginScreenFragment }

        activity.navigator.goBack()
        // Credentials are written straight into Prefs; the reader segment of the URL below matches
        // the uid after its prefix.
        GlobalContext.get().get<Prefs>().apply {
            uid = "auth0|reader"
            auth0IdToken = "token"
        }
        bookmark.performClick()
        val list = URL("${app.server.url}/lehighvalleylive/user/reader/readitlater/digest").openConnection()
        list.setRequestProperty("Authorization", "Bearer token")
        // The reading list is read only after the icon turns into the filled bookmark, so the save
        // request has gone through.
        waitFor { shadowOf(bookmark.drawable).createdFromResId == R.drawable.ic_baseline_bookmark_24 }
        assertTrue(list.getInputStream().reader().readText().contains("BETHWARMING2026DEC00000002"))
    }

    @Test
    fun subscriberExclusiveStoryOpensTheSubscription() {
        // Followed up to AppViewModel's subscription event: the subscription sheet comes with issue 8.
        val koin = GlobalContext.get()
        var opened = false
        // Observers are attached before onCreate so that neither the subscription event nor the
        // paywall story is missed.
        koin.get<AppViewModel>().startSubscriptionScreen.observeForever { opened = true }
        val story = koin.get<StoryDetailsViewModel> { parametersOf("HOLIDAYLIGHTS2026DEC000007") }
        var behindPaywall: StoryItem? = null
        story.getTrackPaywallStory().observeForever { behindPaywall = it }
        story.onCreate()
        // Both must hold: the subscription screen was requested and the story reported behind the
        // paywall is premium.
        waitFor { opened && behindPaywall?.isPremium == true }
    }

    @Test
    fun adSlotsAreSpacedByAFifthOfALongStory() = runBlocking {
        val koin = GlobalContext.get()
        val elements = List(30) { StoryItemEntity(id = "e$it", type = StoryItemType.TEXT.name) }
        // The story is written straight into the local data source under id LONG, and the
        // repository is then asked for that id.
        koin.get<LocalStoriesDataSource>().insert(StoryItemEntity(id = "LONG", elements = elements))
        val story = withTimeout(10_000) {
            koin.get<StoryDetailsRepository>().getStoryBy("LONG").filterIsInstance<NewsNetworkEvent.StoryLoaded>().first().item
        }
        val types = story.elements!!.map { it.type }
        // Worked example: 30 elements, a fifth is 6. Ads follow each block of six, so they land at
        // 6, 13, 20, 27 and, after the last block, at 34. Taboola closes the list at index 35,
        // making 36 items in all.
        assertEquals(listOf(6, 13, 20, 27, 34), types.indices.filter { types[it] == StoryItemType.AD })
        assertEquals(StoryItemType.TABOOLA, types.last())
    }
}
