/*
 * Turns a login event heard on the notifications bus into a one-shot closePrompt signal, so an
 * observing login prompt can dismiss itself.
 */
package com.bravevan.myapplication.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.events.LocalEvent
import com.bravevan.events.NotificationsBus
import com.bravevan.myapplication.utils.SingleLiveEvent
import kotlinx.coroutines.launch

class LoginPromptScreenViewModel(private val notificationsBus: NotificationsBus): ViewModel() {

    val closePrompt = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            notificationsBus.listen {
                // Every other event type is ignored.
                if (it is LocalEvent.LoginUserEvent) closePrompt.postValue(Unit)
            }
        }
    }
}
