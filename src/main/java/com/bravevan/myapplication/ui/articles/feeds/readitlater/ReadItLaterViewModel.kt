/*
 * Turns the read-it-later repository's event stream into three LiveData streams for the UI:
 * progress, story list and error. A collector started at construction sorts each event into one of
 * them. getBookmarkedList only asks the repository to check read-it-later items, and the outcome
 * comes back later through that same stream.
 */
package com.bravevan.myapplication.ui.articles.feeds.readitlater

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ReadItLaterViewModel(
  private val readLaterRepository: ReadLaterRepository
) : ViewModel() {

  private val _progressLiveData = MutableLiveData<Boolean>()
  val progressLiveData: LiveData<Boolean> = _progressLiveData

  private val _successLiveData = MutableLiveData<List<StoryItem>>()
  val successLiveData: LiveData<List<StoryItem>> = _successLiveData

  private val _errorLiveData = MutableLiveData<Throwable>()
  val errorLiveData: LiveData<Throwable> = _errorLiveData

  init {
    // The collector runs in viewModelScope from construction until the ViewModel is cleared.
    // postValue lets events come from whatever thread the flow emits on. If several values are
    // posted before the main thread runs, observers see only the last one.
    viewModelScope.launch {
      readLaterRepository.event.collect {
        when (it) {
          is NewsNetworkEvent.ExceptionOccur -> _errorLiveData.postValue(it.exception)
          is NewsNetworkEvent.Loading -> _progressLiveData.postValue(it.isLoading)
          is NewsNetworkEvent.ReadItLaterLoaded -> _successLiveData.postValue(it.list)
          else -> Unit
        }
      }
    }
  }

  /**
   * Returns nothing, so callers must observe progressLiveData, successLiveData and errorLiveData
   * to see what this call produced.
   */
  fun getBookmarkedList() {
    readLaterRepository.checkReadItLater()
  }
}
