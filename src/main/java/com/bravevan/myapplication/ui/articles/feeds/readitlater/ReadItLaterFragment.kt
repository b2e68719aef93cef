/*
 * Lists the stories that the view model fetches as bookmarked, using the shared showStories wiring
 * for progress, results and errors.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.showStories
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The signed-in user's bookmarked stories.
 */
class ReadItLaterFragment : Fragment() {
    private val viewModel: ReadItLaterViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_stories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getBookmarkedList is also the function handed to showStories to load again, so a reload
        // repeats the same request.
        showStories(
            view, viewModel.progressLiveData, viewModel.successLiveData, viewModel.errorLiveData,
            viewModel::getBookmarkedList
        )
        // The fetch runs on every view creation, including when the fragment comes back from the
        // back stack.
        viewModel.getBookmarkedList()
    }
}
