/*
 * Builds the story list for one category. The view model is created with the parent and category
 * ids from the fragment's arguments, and it also observes the fragment's lifecycle. Tapping a
 * story navigates to the story pager with the listed ids, the tapped position and the current page
 * title.
 */
package com.bravevan.myapplication.ui.articles.topstories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravevan.myapplication.R
import com.bravevan.myapplication.mangers.category.CategoryManger
import com.bravevan.myapplication.ui.articles.feeds.adapter.StoriesAdapter
import com.bravevan.myapplication.ui.articles.feeds.showStories
import com.bravevan.myapplication.ui.navigation.NavActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Top stories with their ad slots; refreshed by pulling down and on every resume, and a tap opens
 * the story pager over the list's stories.
 */
class TopStoriesFragment : Fragment() {
    private val viewModel: TopStoriesViewModel by viewModel {
        // Without a categoryId argument the top stories category is used; parentId may be null.
        parametersOf(arguments?.getString("parentId"), arguments?.getString("categoryId") ?: CategoryManger.TOP_STORIES_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, once per fragment instance, so that the view model receives this
        // fragment's lifecycle events rather than the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The section URL is read when the view is created, while the page title is read from the
        // activity at tap time.
        val adapter = StoriesAdapter(viewModel.sectionUrl) { ids, position ->
            findNavController().navigate(
                TopStoriesFragmentDirections.actionStoriesFragmentToStoryDetailsFragment(
                    ids, position, (requireActivity() as NavActivity).pageTitle
                )
            )
        }
        // refresh is the reload action here. adapter is passed by name because the parameter
        // before it keeps its default.
        showStories(
            view, viewModel.progressLiveData, viewModel.successLiveData, viewModel.errorLiveData, viewModel::refresh,
            adapter = adapter
        )
    }
}
