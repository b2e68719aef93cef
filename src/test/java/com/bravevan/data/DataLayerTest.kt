/*
 * Robolectric tests that start Koin with dataModules and run the real repositories against the
 * server from AppLauncher, reading their results through Events. Each test calls listen on a
 * repository's event flow before starting a call, then awaits a typed event. Stopping the server
 * exercises the offline path, where cached data must still be served. tearDown cancels the Events
 * scope and stops the app.
 */
package com.bravevan.data

import android.app.Application
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.di.dataModules
import com.bravevan.data.restructure.repository.CategoriesRepository
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.repository.stories.StoriesRepository
import com.bravevan.data.restructure.repository.stories.StoryDetailsRepository
import com.bravevan.data.restructure.repository.stories.TopStoriesRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.AppLauncher
import com.bravevan.myapplication.Events
import com.bravevan.network.network.events.NetworkEvent
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own AppLauncher and server.
     */
    private val app = AppLauncher()
    private val server = app.server
    private val events = Events()

    @Before
    fun setUp() {
        // Koin uses Robolectric's application as the Android context for the data modules.
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataModules)
        }
    }

    @After
    fun tearDown() {
        events.scope.cancel()
        app.stop()
    }

    /**
     * Resolves T from the Koin container started in setUp, so it only works once setUp has run.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @Test
    fun topStoriesAreFetchedCachedAndSorted() {
        val repository = get<TopStoriesRepository>()
        // Listening starts before the fetch so the events the fetch sends are collected.
        events.listen(repository.event)
        repository.fetchTopStories()
        val stories = events.await<NewsNetworkEvent.StoriesLoaded>().list
        assertEquals("BETHWARMING2026DEC00000002", stories.first().id)
        // Six stories: the lead first, then five AUTO items; the cache check below expects the
        // same six elements.
        assertEquals(listOf(StoryItemType.LEAD) + List(5) { StoryItemType.AUTO }, stories.map { it.type })
        assertEquals(6, get<LocalStoriesDataSource>().getTopStories()?.elements?.size)
        // A wrapper lead with no nested story is dropped, not a failure of the whole sort.
        val emptyLead = StoryItem(id = "", type = StoryItemType.LEAD, secondaryItems = emptyList())
        // Sorting [emptyLead, s2..s6] must give back exactly s2..s6 in the same order.
        assertEquals(stories.drop(1), repository.newsSorter.sort((listOf(emptyLead) + stories.drop(1)).toMutableList()))

        // Offline, the cached stories are shown and the failure is not.
        server.stop()
        // With the server stopped, the second fetch must emit the same six stories from the cache.
        repository.fetchTopStories()
        assertEquals(stories, events.await<NewsNetworkEvent.StoriesLoaded>().list)
        // Gives any late ExceptionOccur half a second to arrive before asserting that none did.
        Thread.sleep(500)
        assertEquals(emptyList<NetworkEvent>(), events.filterIsInstance<NewsNetworkEvent.ExceptionOccur>())
    }

    @Test
    fun serverDownWithNothingCachedGivesAnError() {
        // Stopped before the repository is created, so the fetch has neither a network nor a
        // cache.
        server.stop()
        val repository = get<TopStoriesRepository>()
        events.listen(repository.event)
        repository.fetchTopStories()
        // A Loading event with isLoading true must arrive before the error.
        events.await<NewsNetworkEvent.Loading> { it.isLoading }
        events.await<NewsNetworkEvent.ExceptionOccur>()
    }

    @Test
    fun sectionStoriesAreFetchedAndCached() = runBlocking {
        val repository = get<StoriesRepository>()
        events.listen(repository.event)
        repository.getStoriesBy("/news")
        val ids = listOf("BETHWARMING2026DEC00000002", "EASTONREPAVE2026DEC0000001", "ROUTE22CLOSE2026DEC0000003")
        // Skips any empty StoriesLoaded, then expects the three ids in this order.
        assertEquals(ids, events.await<NewsNetworkEvent.StoriesLoaded> { it.list.isNotEmpty() }.list.map { it.id })
        // Nothing was cached, so the spinner shown for the request is hidden again.
        events.await<NewsNetworkEvent.Loading> { !it.isLoading }
        // The same ids, in the same order, must now be in the local cache for the section.
        assertEquals(ids, get<LocalStoriesDataSource>().getStoriesBy("/news").map { it.id })
    }

    @Test
    fun storyComesFromCacheThenNetworkWithAdAndTaboolaSlots() = runBlocking {
        val repository = get<StoryDetailsRepository>()
        val id = "EASTONREPAVE2026DEC0000001"
        // Takes the first count StoryLoaded events from a fresh getStoryBy flow and fails after
        // ten seconds if fewer arrive.
        suspend fun loaded(count: Int) = withTimeout(10_000) {
            repository.getStoryBy(id).filterIsInstance<NewsNetworkEvent.StoryLoaded>().take(count).toList()
        }
        // Nothing is cached yet, so the first call is expected to give a single story.
        val story = loaded(1).single().item
        // Six elements: an ad after the fifth, Taboola last.
        assertEquals(
            listOf("TEXT", "TEXT", "HEADER", "LIST", "IMAGE", "AD", "TEXT", "TABOOLA"),
            story.elements!!.map { it.type.name }
        )
        // Polls every 20 ms until the story is stored locally, so the next call has a cached copy
        // to emit.
        while (get<LocalStoriesDataSource>().getStoryBy(id) == null) Thread.sleep(20)
        // With the story cached, a second call emits it twice, and both copies must equal the
        // first result.
        assertEquals(listOf(story, story), loaded(2).map { it.item })
    }

    @Test
    fun readItLaterSavesListsAndRemoves() {
        // The read-later calls below run with this uid and ID token from Prefs.
        get<Prefs>().apply {
            uid = "auth0|reader"
            auth0IdToken = "token"
        }
        val repository = get<ReadLaterRepository>()
        events.listen(repository.event)
        val id = "SWIMRELAY2026DEC0000000006"

        repository.toggleArticle(id)
        // The first toggle gives ReadItLaterChecked(true, false), and the saved list then holds
        // only this id.
        assertEquals(NewsNetworkEvent.ReadItLaterChecked(true, false), events.await<NewsNetworkEvent.ReadItLaterChecked>())
        repository.checkReadItLater()
        assertEquals(listOf(id), events.await<NewsNetworkEvent.ReadItLaterLoaded>().list.map { it.id })

        repository.toggleArticle(id)
        // Toggling the same id again gives (true, true) and leaves the list empty.
        assertEquals(NewsNetworkEvent.ReadItLaterChecked(true, true), events.await<NewsNetworkEvent.ReadItLaterChecked>())
        repository.checkReadItLater()
        assertEquals(emptyList<String>(), events.await<NewsNetworkEvent.ReadItLaterLoaded>().list)
    }

    @Test
    fun categoriesAreFetchedThenServedFromCache() = runBlocking {
        val repository = get<CategoriesRepository>()
        events.listen(repository.event)
        repository.getCategories()
        val categories = events.await<NewsNetworkEvent.CategoriesLoaded>().list
        // Categories keep the server's order; the last one is a link entry whose URL is checked as
        // well.
        assertEquals(listOf("/news", "/sports", "/life", "link-obituaries"), categories.map { it.id })
        assertEquals("https://obits.newsapp.example/lehighvalleylive/", categories.last().url)

        server.stop()
        repository.getCategories()
        // Offline, the second call must emit the same categories from the cache.
        assertEquals(categories, events.await<NewsNetworkEvent.CategoriesLoaded>().list)
    }
}
