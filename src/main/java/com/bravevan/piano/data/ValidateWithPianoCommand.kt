/*
 * Runs Piano validation for one transaction, always with the fixed provider "piano_id_lite", and
 * wraps the outcome in an AdvanceResult. A RemoteTermConversionError becomes an ErrorEvent
 * carrying the term-conversion error event, and any other conversion is returned inside Success.
 * Thrown exceptions are logged and become the make-subscription error event.
 */
package com.bravevan.piano.data

import com.bravevan.events.LocalEvent.PianoMakeSubscriptionError
import com.bravevan.events.LocalEvent.PianoRemoteTermConversionErrorError
import com.bravevan.model.AdvanceResult
import com.bravevan.model.Transaction
import com.bravevan.piano.domain.piano.RemoteTermConversion
import com.bravevan.piano.domain.piano.RemoteTermConversionError

import java.net.UnknownHostException

import timber.log.Timber

class ValidateWithPianoCommand(
    private val pianoPurchaseRepository: PianoPurchaseRepository,
) {

    companion object {
        private const val USER_PROVIDER_AUTH0 = "piano_id_lite"
    }

    suspend fun execute(transaction: Transaction): AdvanceResult<RemoteTermConversion> {
        try {
            val termConversion =
                pianoPurchaseRepository.getPianoTermConversion(
                    transaction,
                    USER_PROVIDER_AUTH0,
                )

            // Only the error subtype is tested here, so every other RemoteTermConversion subtype
            // counts as a successful validation.
            return if (termConversion is RemoteTermConversionError)
                AdvanceResult.ErrorEvent(PianoRemoteTermConversionErrorError)
            else
                AdvanceResult.Success(termConversion)

        } catch (e: UnknownHostException) {
            // A host lookup failure, such as having no network, gets its own log message but maps
            // to the same make-subscription error as any other exception.
            Timber.e("***  Piano Validate Subscriptions Command UnknownHostException ${e.localizedMessage}")
            return AdvanceResult.ErrorEvent(PianoMakeSubscriptionError)
        } catch (e: Exception) {
            Timber.e("***  Piano Validate Subscriptions Command Exception ${e.localizedMessage}")
            return AdvanceResult.ErrorEvent(PianoMakeSubscriptionError)
        }
    }

}
