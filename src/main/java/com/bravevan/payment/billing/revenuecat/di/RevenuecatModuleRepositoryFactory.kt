/*
 * Builds a RevenuecatRepository for Koin by resolving each of its eight constructor dependencies
 * by type from the given scope; the parameters holder is not used.
 */
package com.bravevan.payment.billing.revenuecat.di

import android.content.Context

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.payment.billing.revenuecat.RevenuecatRepository
import com.bravevan.payment.billing.revenuecat.command.CheckGlobalPianoSubscriberCommand
import com.bravevan.piano.data.PianoRepository
import com.auth0.Auth0Repository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing the (Scope, ParametersHolder) function type lets this object stand in wherever Koin
 * expects a definition lambda.
 */
internal object RevenuecatModuleRepositoryFactory : (Scope, ParametersHolder) -> RevenuecatRepository {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): RevenuecatRepository {
        // Each scope.get throws if no definition for that type is registered, so every dependency
        // here must be declared in the Koin graph before this factory runs.
        return RevenuecatRepository(
            context = scope.get<Context>(),
            configurationRepository = scope.get<ConfigurationRepository>(),
            globalPianoSubscriberCommand = scope.get<CheckGlobalPianoSubscriberCommand>(),
            pianoRepository = scope.get<PianoRepository>(),
            auth0Repository = scope.get<Auth0Repository>(),
            affiliateInfo = scope.get<AffiliateInfo>(),
            prefs = scope.get<Prefs>(),
            advanceRemoteConfig = scope.get<AdvanceRemoteConfig>()
        )
    }
}
