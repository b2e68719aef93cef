/*
 * Dispatches each emitted Resource to optional callbacks by its state: success, error, loading
 * shown, or any other state as loading ended. When the error or loading callback is null, the
 * repository broadcasts the matching NewsNetworkEvent instead.
 */
package com.bravevan.data.restructure.repository.stories

import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.network.network.Resource
import kotlinx.coroutines.flow.FlowCollector

internal class WrappedInCatchCollector(
    private val result: (suspend (Any) -> Unit)?,
    private val resultFault: (suspend (Exception) -> Unit)?,
    private val repository: TopStoriesRepository,
    private val loading: (suspend (Boolean) -> Unit)?,
) : FlowCollector<Resource<Any>> {
    override suspend fun emit(resource: Resource<Any>) {
        // A supplied callback returns Unit, so ?: broadcasts only when the callback is null. A
        // null result callback drops Success silently, and every unmatched Resource type reports
        // Loading(false).
        when (resource) {
            is Resource.Success -> result?.invoke(resource.response)
            is Resource.Error -> resultFault?.invoke(resource.networkException) ?: repository.broadcastEvent(
                event = NewsNetworkEvent.ExceptionOccur(resource.networkException),
            )
            is Resource.ShowLoading -> loading?.invoke(true) ?: repository.broadcastEvent(
                event = NewsNetworkEvent.Loading(true),
            )
            else -> loading?.invoke(false) ?: repository.broadcastEvent(
                event = NewsNetworkEvent.Loading(false),
            )
        }
    }
}
