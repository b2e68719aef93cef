/*
 * Shows one category's story list. The category id comes from the fragment arguments and reaches
 * FeedsViewModel through parametersOf, falling back to the latest-news id when absent.
 * onViewCreated wires the shared list UI to the view model's LiveData.
 */
package com.bravevan.myapplication.ui.articles.feeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravevan.myapplication.R
import com.bravevan.myapplication.mangers.category.CategoryManger
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The stories of one category: latest news or a section.
 */
class FeedsFragment : Fragment() {
    private val viewModel: FeedsViewModel by viewModel {
        parametersOf(arguments?.getString("categoryId") ?: CategoryManger.LATEST_NEWS_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showStories(view, viewModel.progressLiveData, viewModel.successLiveData, viewModel.errorLiveData, viewModel::load)
        // A load starts each time the view is created; pull-to-refresh reuses the same load.
        viewModel.load()
    }
}
