/*
 * Base for list view models: a subclass passes an event flow to show, as FeedsViewModel does from
 * init, and the UI reads the three public LiveData. Loading, stories-loaded and exception events
 * are mapped; any other event is dropped. Values are posted, so the flow may emit on any thread.
 */
package com.bravevan.myapplication.ui.articles.feeds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.network.network.events.NetworkEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Turns a repository's events into the progress, stories and error a story list observes.
 */
abstract class StoriesListViewModel : ViewModel() {

    private val _progressLiveData = MutableLiveData<Boolean>()
    val progressLiveData: LiveData<Boolean> = _progressLiveData

    private val _successLiveData = MutableLiveData<List<StoryItem>>()
    val successLiveData: LiveData<List<StoryItem>> = _successLiveData

    private val _errorLiveData = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> = _errorLiveData

    /**
     * The collection ends when the view model is cleared, or earlier if the returned Job is
     * cancelled; calling show twice feeds both flows into the same LiveData.
     */
    protected fun show(events: Flow<NetworkEvent>): Job = viewModelScope.launch {
        events.collect {
            when (it) {
                is NewsNetworkEvent.ExceptionOccur -> _errorLiveData.postValue(it.exception)
                is NewsNetworkEvent.Loading -> _progressLiveData.postValue(it.isLoading)
                is NewsNetworkEvent.StoriesLoaded -> _successLiveData.postValue(it.list)
                else -> Unit
            }
        }
    }
}
