/*
 * Checks feed screens reached from the navigation drawer and the toolbar: latest news and a
 * section, the signed-in reading list, search, a link category, the settings link and mail links.
 * headlines reads the headline texts of the rendered rows, and openFromDrawer opens the drawer and
 * taps an entry by name. Each test waits on those texts until the screen matches. All tests use
 * the shared sample data unchanged, so no copy is made.
 */
package com.bravevan.myapplication

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravevan.cache.datasource.stories.LocalStoriesDataSource
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.myapplication.databinding.ActivityNavBinding
import com.bravevan.myapplication.ui.navigation.NavActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeedsTest {
    /**
     * Uses the sample directory directly, since no test here writes to it.
     */
    private val app = AppLauncher()
    private val bethlehem = "Bethlehem opens warming centers as cold snap settles over the Valley"
    private val easton = "Easton council approves plan to repave downtown streets next spring"

    @After
    fun tearDown() = app.stop()

    private fun NavActivity.headlines(): List<String> {
        // The list's first child is a container of rows; null when no list is shown.
        val rows = window.decorView.findViewById<RecyclerView>(R.id.recycler_view)?.getChildAt(0) as? ViewGroup
        // Rows without a headline view, such as ad rows, are skipped, and the result is empty when
        // no list is shown.
        return (0 until (rows?.childCount ?: 0)).mapNotNull {
            rows!!.getChildAt(it).findViewById<TextView>(R.id.text_view_headline)?.text?.toString()
        }
    }

    private fun NavActivity.openFromDrawer(name: String) {
        val nav = ActivityNavBinding.bind(findViewById(R.id.root))
        nav.imageViewNavigation.performClick()
        // Waits until the drawer list shows the entry, so the tap below cannot miss it.
        waitFor { nav.recyclerViewNav.visibleTexts().any { it.trim() == name } }
        val rows = nav.recyclerViewNav.getChildAt(0) as ViewGroup
        (0 until rows.childCount).mapNotNull { rows.getChildAt(it) as? TextView }.first { it.text.trim() == name }.performClick()
    }

    @Test
    fun latestNewsAndSectionShowTheirStoriesAndTapOpensPager() {
        val activity = app.launch().get()
        activity.openFromDrawer("Latest News")
        // Waits for all 8 latest headlines before reading the first.
        waitFor { activity.headlines().size == 8 }
        assertEquals(bethlehem, activity.headlines().first())
        activity.openFromDrawer("News")
        waitFor { activity.headlines().size == 3 }
        // The section lists exactly its three stories in this order.
        assertEquals(listOf(bethlehem, easton, "Route 22 lane closures planned overnight for bridge repairs"), activity.headlines())
        val rows = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0) as ViewGroup
        rows.getChildAt(1).performClick()
        // No wait is needed here: the tap has already moved the navigator to story details.
        assertEquals(R.id.storyDetailsFragment, activity.navigator.getCurrentDestinationId())
    }

    @Test
    fun readingListShowsTheSignedInUsersBookmarks() {
        val activity = app.launch().get()
        val koin = GlobalContext.get()
        // Signs in before bookmarking, so the bookmark is made under that user.
        koin.get<Prefs>().apply { uid = "auth0|reader"; auth0IdToken = "token" }
        koin.get<ReadLaterRepository>().toggleArticle("EASTONREPAVE2026DEC0000001")
        // Waits until the bookmark reaches the local store before the reading list opens.
        waitFor { runBlocking { koin.get<LocalStoriesDataSource>().getBookMarkedStories().isNotEmpty() } }
        activity.openFromDrawer("Reading list")
        waitFor { activity.headlines() == listOf(easton) }
    }

    @Test
    fun searchListsTheStoriesHoldingTheWords() {
        val activity = app.launch().get()
        val nav = ActivityNavBinding.bind(activity.findViewById(R.id.root))
        // Waits for the feed first, so the headlines checked after the search come from the
        // search.
        waitFor { activity.headlines().isNotEmpty() }
        nav.imageViewSearch.performClick()
        waitFor { activity.findViewById<EditText>(R.id.edit_text_search) != null }
        // The search icon hides while the search field is open.
        assertEquals(View.GONE, nav.imageViewSearch.visibility)
        val query = activity.findViewById<EditText>(R.id.edit_text_search)
        query.setText("easton")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { activity.headlines().isNotEmpty() }
        assertEquals(listOf(easton, "Five cozy cafes to try in Easton this winter"), activity.headlines())
        // A blank query empties the results without showing the error view.
        query.setText(" ")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { activity.headlines().isEmpty() }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.text_view_error).visibility)
    }

    @Test
    fun linkCategoryAndLearnMoreOpenTheWebViewAndMailGoesToTheEmailApp() {
        val activity = app.launch().get()
        activity.openFromDrawer("Obituaries")
        waitFor { activity.findViewById<WebView>(R.id.web_view) != null }
        // The category loads its link straight into the web view rather than showing a feed.
        assertEquals("https://obits.newsapp.example/lehighvalleylive/", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        activity.findViewById<View>(R.id.text_view_settings).performClick()
        waitFor { activity.findViewById<View>(R.id.recycler_view_settings) != null }
        val rows = activity.findViewById<ViewGroup>(R.id.recycler_view_settings).getChildAt(0) as ViewGroup
        (0 until rows.childCount).map(rows::getChildAt).first { "Learn more" in it.visibleTexts() }.performClick()
        waitFor { shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("/privacy-policy/#california_top") }
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // Calls the web view client directly with a mail link; the app answers by starting a
        // SENDTO intent for the same address.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "mailto:news@lehighvalleylive.com")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, started.action)
        assertEquals("mailto:news@lehighvalleylive.com", started.dataString)
    }
}
