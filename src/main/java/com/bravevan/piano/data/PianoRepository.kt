package com.bravevan.piano.data

import com.bravevan.events.AdvanceEvent
import com.bravevan.events.LocalEvent.PianoMakeSubscriptionError
import com.bravevan.events.LocalEvent.PianoMakeSubscriptionSuccess
import com.bravevan.events.LocalEvent.PianoRestoreSubscriptionSuccess
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.model.AdvanceResult
import com.bravevan.model.Transaction

class PianoRepository(
    private val prefs: Prefs,
    private val validateWithPianoCommand: ValidateWithPianoCommand,
) {

    fun isPianoSubscribed() = prefs.subscriptionStatus

    suspend fun checkSubscription(
        isRestore: Boolean,
        transaction: Transaction,
        result: AdvanceResult<Boolean?>,
    ): AdvanceEvent {

        // A Success(false) or Success(null) means no known access, so the purchase is sent to Piano for
        // validation; Success(true) skips validation. Any non-Success result maps to the
        // make-subscription error, even for a restore.
        return if (result is AdvanceResult.Success<Boolean?>) {

            if (result.data != true) {
                validatePurchaseWithPiano(isRestore, transaction)
            } else
                if (isRestore) PianoRestoreSubscriptionSuccess else PianoMakeSubscriptionSuccess

        } else PianoMakeSubscriptionError

    }

    suspend fun validatePurchaseWithPiano(
        isRestore: Boolean,
        transaction: Transaction,
    ): AdvanceEvent {

        val result = validateWithPianoCommand.execute(transaction)

        return if (result is AdvanceResult.Success) {

            // Restore and new purchase differ only in the success event; failure always gives the
            // make-subscription error.
            if (isRestore)
                PianoRestoreSubscriptionSuccess
            else
                PianoMakeSubscriptionSuccess

        } else PianoMakeSubscriptionError
    }
}
