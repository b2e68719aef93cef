/*
 * Defines the closed set of news network events, each case carrying its own payload such as
 * stories, categories, a loading flag or an exception; because the class is sealed, a `when` over
 * it can be exhaustive without an else branch.
 */
package com.bravevan.data.restructure.repository

import com.bravevan.data.restructure.ui.categories.Category
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.network.network.events.NetworkEvent

sealed class NewsNetworkEvent : NetworkEvent {
    object Idle : NewsNetworkEvent()
    data class StoriesLoaded(val list: List<StoryItem>) : NewsNetworkEvent()
    data class StoryLoaded(val item: StoryItem) : NewsNetworkEvent()
    /**
     * A single case carries the Boolean flag, so both its true and false values go through
     * Loading.
     */
    data class Loading(val isLoading: Boolean) : NewsNetworkEvent()
    data class ExceptionOccur(val exception: Exception) : NewsNetworkEvent()
    data class ReadItLaterLoaded(val list: List<StoryItem>) : NewsNetworkEvent()
    data class ReadItLaterChecked(val isCompleted: Boolean, val removed: Boolean) : NewsNetworkEvent()
    data class CategoriesLoaded(val list: List<Category>) : NewsNetworkEvent()
    /**
     * These cases are singleton objects with no payload, so they only signal that the event
     * happened.
     */
    object FirebaseUpdated: NewsNetworkEvent()
    object ConfigUpdated: NewsNetworkEvent()
    object ConfigError: NewsNetworkEvent()
}
