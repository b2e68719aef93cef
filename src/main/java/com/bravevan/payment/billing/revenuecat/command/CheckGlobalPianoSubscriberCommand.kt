/*
 * Wraps the result of Auth0Repository.auth0CheckSubscription in AdvanceResult.Success, passing its
 * possibly null Boolean through unchanged.
 */
package com.bravevan.payment.billing.revenuecat.command

import com.bravevan.model.AdvanceResult
import com.auth0.Auth0Repository

class CheckGlobalPianoSubscriberCommand(private val auth0Repository: Auth0Repository) {

    suspend fun execute(): AdvanceResult<Boolean?> {
        return AdvanceResult.Success(auth0Repository.auth0CheckSubscription())
    }
}
