/*
 * Picks one repository by category id: the latest-news id uses the feeds repository, any other id
 * the stories repository. init starts collecting that repository's events, and load only triggers
 * a request whose results arrive through that collection.
 */
package com.bravevan.myapplication.ui.articles.feeds

import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.repository.FeedsRepository
import com.bravevan.data.restructure.repository.stories.StoriesRepository
import com.bravevan.myapplication.mangers.category.CategoryManger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Latest news comes from the feeds API, any other section from the stories of that section.
 */
class FeedsViewModel(
    private val categoryId: String,
    private val feedsRepository: FeedsRepository,
    private val storiesRepository: StoriesRepository
) : StoriesListViewModel() {

    private val latestNews = categoryId == CategoryManger.LATEST_NEWS_ID

    init {
        show(if (latestNews) feedsRepository.event else storiesRepository.event)
    }

    fun load() {
        // The request runs on Dispatchers.IO off the main thread; each call starts a new
        // coroutine, and repeated calls are not merged.
        viewModelScope.launch(Dispatchers.IO) {
            if (latestNews) feedsRepository.getFeeds() else storiesRepository.getStoriesBy(categoryId)
        }
    }
}
