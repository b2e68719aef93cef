/*
 * Single app-wide event bus built on a conflated broadcast channel, which keeps only the latest
 * event and hands it to each new listener.
 */
package com.bravevan.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

@ExperimentalCoroutinesApi
class NotificationsBus : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    private val channel = ConflatedBroadcastChannel<LocalEvent>()
    fun broadcast(event: LocalEvent) {
        // Overwrites the held event without suspending.
        channel.trySend(event)
        if (event.isBroadcastEvents())
            broadcastEmpty()
    }

    // after 3 seconds the conflated channel is reset to an empty event
    private fun broadcastEmpty() {
        launch {
            delay(3000)
            channel.trySend(LocalEvent.EmptyEvent)
        }
    }



    suspend fun listen(listener: suspend (LocalEvent) -> Unit) {
        // Each call opens its own subscription, gets the current event first if one exists, and
        // keeps collecting while the calling coroutine stays active.
        channel.asFlow().collect { listener(it) }
    }

}
