package com.bravevan.auth

import com.bravevan.events.LocalEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Asks the open subscribe screen to show the sign-in screen.
 */
class LoginManger {
    /**
     * One buffer slot lets tryEmit succeed without suspending. With no collector the event is
     * dropped, and a second event is lost while the first is still unread.
     */
    private val mutableSharedFlow = MutableSharedFlow<LocalEvent>(extraBufferCapacity = 1)
    val event: SharedFlow<LocalEvent> = mutableSharedFlow

    fun showLoginScreen() {
        mutableSharedFlow.tryEmit(LocalEvent.Auth0LoginEvent)
    }
}
