/*
 * Checks what the app shows on start and how navigation and ad placement behave, mixing UI checks
 * with direct calls on view models taken from Koin. The first test reads the top stories list and
 * opens the side drawer. The second feeds category clicks to NavViewModel and records which
 * LiveData fires. The third calls TopStoriesViewModel.injectAds on a hand-built list. Each test
 * has its own AppLauncher, which tearDown stops.
 */
package com.bravevan.myapplication

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.data.restructure.ui.nav.NavPrimary
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.myapplication.databinding.ActivityNavBinding
import com.bravevan.myapplication.ui.articles.topstories.TopStoriesViewModel
import com.bravevan.myapplication.ui.navigation.NavViewModel
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import net.nativo.sdk.NativoSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppLauncher()

    @After
    fun tearDown() = app.stop()

    @Test
    fun startShowsTopStoriesWithAdSlotsAndSideMenu() {
        val activity = app.launchToTopStories()
        val root = activity.window.decorView
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        // The first visible text of the list is the headline of the first top story.
        assertTrue(list.visibleTexts().first().startsWith("Bethlehem"))
        // Six stories with a slot after the fourth; Nativo comes first when it is enabled.
        assertEquals(NativoSDK.TITLE, (list.getChildAt(0) as ViewGroup).getChildAt(4).visibleTexts()[1])
        assertEquals("lehighvalleylive.com", root.findViewById<android.widget.TextView>(R.id.text_view_page_title).text)

        val binding = ActivityNavBinding.bind(activity.findViewById(R.id.root))
        binding.imageViewNavigation.performClick()
        // Both conditions are polled, because the seven asserted entries must be laid out and not
        // just the drawer opened.
        waitFor { binding.root.isDrawerOpen(Gravity.START) && binding.recyclerViewNav.adapter!!.itemCount > 4 }
        // Entries are trimmed before comparison, so padding around titles does not count.
        assertEquals(
            listOf("Top Stories", "Latest News", "Reading list", "News", "Sports", "Life & Culture", "Obituaries"),
            binding.recyclerViewNav.visibleTexts().map { it.trim() }
        )
    }

    @Test
    fun sideMenuRoutesByCategoryKind() {
        app.launch()
        val viewModel = GlobalContext.get().get<NavViewModel>()
        val routes = mutableListOf<Any?>()
        // Observers are attached before any click, so routes are recorded in click order; the
        // reading list event adds a fixed marker because its value is not checked.
        viewModel.openTopStories.observeForever { routes += it }
        viewModel.openFeeds.observeForever { routes += it }
        viewModel.openReadItLater.observeForever { routes += "reading list" }
        viewModel.openWebview.observeForever { routes += it }
        viewModel.getCategories()
        // Waits for all eight categories before indexing them by name, keeping just the NavPrimary
        // entries.
        waitFor { viewModel.categoriesLiveData.value?.size == 8 }
        val items = viewModel.categoriesLiveData.value!!.filterIsInstance<NavPrimary>().associateBy { it.name }
        val titles = listOf("Latest News", "News", "Reading list", "Obituaries", "Top Stories").map {
            viewModel.whenCategoryClicked(items.getValue(it))
            // The title is read after a waitFor pass so that it reflects the click just made.
            waitFor { true }
            viewModel.getPageTitle()
        }
        // Routes follow the category kind: Latest News and News emit their id or path paired with
        // null, Reading list fires openReadItLater, Obituaries opens a web view with its URL, and
        // Top Stories goes back to topStories.
        assertEquals(
            listOf(
                "latestNews" to null, "/news" to null, "reading list",
                "https://obits.newsapp.example/lehighvalleylive/", "topStories" to null
            ),
            routes
        )
        // Top Stories shows the site name as its page title rather than its own name.
        assertEquals(listOf("Latest News", "News", "Reading list", "Obituaries", "lehighvalleylive.com"), titles)
    }

    @Test
    fun adSlotFollowsEveryFourthCountedStory() {
        app.launch()
        // Created with null and the topStories id, the same id the side menu routes to.
        val viewModel = GlobalContext.get().get<TopStoriesViewModel> { parametersOf(null, "topStories") }
        val stories = (1..9).map { StoryItem(id = "$it", type = StoryItemType.AUTO) }
            .toMutableList().apply { add(2, StoryItem(type = StoryItemType.LATEST)) }
        // Worked example: the input is A1, A2, Latest, A3 to A9 (10 items). Counting skips Latest,
        // so the fourth counted story A4 sits at index 4 and the first slot lands at 5. A5 to A8
        // follow, and the second slot lands at 10. A9 ends the list with no slot after it, which
        // gives 12 items.
        val types = viewModel.injectAds(stories).map { it.type }
        // Latest entries are not counted; slots alternate Nativo, then a PubMatic banner; none trails.
        assertEquals(StoryItemType.NATIVO, types[5])
        assertEquals(StoryItemType.AD, types[10])
        assertEquals(12, types.size)
        // A second call on the same input again puts an AD at index 10, and that entry carries a
        // PubMatic banner view.
        assertNotNull(viewModel.injectAds(stories)[10].banner as POBBannerView?)
    }
}
