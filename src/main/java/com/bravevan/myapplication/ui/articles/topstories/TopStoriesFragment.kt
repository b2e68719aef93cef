package com.bravevan.myapplication.ui.articles.topstories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bravevan.myapplication.R
import com.bravevan.myapplication.mangers.category.CategoryManger
import com.bravevan.myapplication.ui.articles.feeds.adapter.StoriesAdapter
import com.bravevan.myapplication.ui.navigation.NavActivity
import com.bravevan.myapplication.utils.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Top stories with their ad slots; refreshed by pulling down and on every resume, and a tap opens
 * the story pager over the list's stories.
 */
class TopStoriesFragment : Fragment() {
    private val viewModel: TopStoriesViewModel by viewModel {
        parametersOf(arguments?.getString("parentId"), arguments?.getString("categoryId") ?: CategoryManger.TOP_STORIES_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = StoriesAdapter(viewModel.sectionUrl) { ids, position ->
            findNavController().navigate(
                TopStoriesFragmentDirections.actionStoriesFragmentToStoryDetailsFragment(
                    ids, position, (requireActivity() as NavActivity).pageTitle
                )
            )
        }
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val loading = view.findViewById<View>(R.id.loading)
        val error = view.findViewById<TextView>(R.id.text_view_error)
        swipe.setOnRefreshListener { viewModel.refresh() }
        viewLifecycleOwner.observe(viewModel.progressLiveData) { loading.visibility = if (it) View.VISIBLE else View.GONE }
        viewLifecycleOwner.observe(viewModel.successLiveData) {
            swipe.isRefreshing = false
            error.visibility = View.GONE
            adapter.submitList(it)
        }
        viewLifecycleOwner.observe(viewModel.errorLiveData) {
            swipe.isRefreshing = false
            loading.visibility = View.GONE
            error.visibility = View.VISIBLE
        }
    }
}
