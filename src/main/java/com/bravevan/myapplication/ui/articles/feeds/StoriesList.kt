/*
 * Shared setup for screens built on fragment_stories. showStories attaches the adapter, sets the
 * toolbar through the activity-scoped NavViewModel, and observes the three LiveData with the
 * view's lifecycle, so the observers end with the view. Both the stories and the error observer
 * stop the pull spinner and the loading view.
 */
package com.bravevan.myapplication.ui.articles.feeds

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.adapter.StoriesAdapter
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.ui.navigation.NavViewModel
import com.bravevan.myapplication.utils.navigator
import com.bravevan.myapplication.utils.observe
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Fills a story list layout (fragment_stories) with the spinner, the stories or the error text, shows or hides the
 * toolbar's search button, and pulling down calls [refresh]. By default a tap opens the story pager over the list.
 */
fun Fragment.showStories(
    view: View,
    progress: LiveData<Boolean>,
    stories: LiveData<List<StoryItem>>,
    error: LiveData<Throwable>,
    refresh: () -> Unit,
    showSearch: Boolean = true,
    adapter: StoriesAdapter = StoriesAdapter(null) { ids, position ->
        navigator.goToArticleDetailsFragment(ids, position, (requireActivity() as NavActivity).pageTitle)
    }
) {
    // NavViewModel is scoped to the activity, so this toolbar setting is shared with the activity
    // and its other fragments.
    activityViewModel<NavViewModel>().value.initToolbarLayout(showSearch)
    view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
    val loading = view.findViewById<View>(R.id.loading)
    val errorText = view.findViewById<TextView>(R.id.text_view_error)
    // The pull spinner stays on until the next stories or error value arrives.
    swipe.setOnRefreshListener(refresh)
    // Progress toggles only the loading view, not the pull spinner.
    viewLifecycleOwner.observe(progress) { loading.visibility = if (it) View.VISIBLE else View.GONE }
    viewLifecycleOwner.observe(stories) {
        swipe.isRefreshing = false
        loading.visibility = View.GONE
        errorText.visibility = View.GONE
        // submitList diffs against the shown list, so unchanged rows are not rebound.
        adapter.submitList(it)
    }
    // The adapter is not cleared, so stories already shown stay under the error text.
    viewLifecycleOwner.observe(error) {
        swipe.isRefreshing = false
        loading.visibility = View.GONE
        errorText.visibility = View.VISIBLE
    }
}
