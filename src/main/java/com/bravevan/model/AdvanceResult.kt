/*
 * Outcome type: success with data, or an error as text or a LocalEvent.
 */
package com.bravevan.model

import com.bravevan.events.LocalEvent

sealed class AdvanceResult<out T> {
    data class Success<out T>(val data: T) : AdvanceResult<T>()
    /**
     * Nothing with out T lets one Error instance serve as any AdvanceResult type.
     */
    data class Error(val error: String) : AdvanceResult<Nothing>()
    data class ErrorEvent(val error: LocalEvent) : AdvanceResult<Nothing>()
}
