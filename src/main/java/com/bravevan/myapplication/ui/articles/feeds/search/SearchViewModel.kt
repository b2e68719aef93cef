/*
 * Feeds search results into the shared story-list state, with at most one search running at a
 * time.
 */
package com.bravevan.myapplication.ui.articles.feeds.search

import com.bravevan.data.restructure.repository.SearchRepository
import com.bravevan.myapplication.ui.articles.feeds.StoriesListViewModel
import kotlinx.coroutines.Job

class SearchViewModel(private val searchRepository: SearchRepository) : StoriesListViewModel() {
    /**
     * The job of the latest search; it is null until the first query.
     */
    private var search: Job? = null

    /** A new query replaces the one still running. */
    fun search(query: String) {
        search?.cancel()
        search = show(searchRepository.search(query))
    }
}
