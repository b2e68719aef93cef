/*
 * Builds the UserService for a Koin definition by resolving each collaborator of UserServiceImpl
 * from the current scope and passing them to its constructor by position. The ParametersHolder is
 * accepted but never read, so any parameters supplied at injection time have no effect.
 */
package com.bravevan.auth.di

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.auth.LoginManger
import com.bravevan.auth.UserServiceImpl
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.firebase.core.user.UserService
import com.bravevan.payment.billing.revenuecat.RevenuecatRepository
import com.bravevan.payment.billing.revenuecat.command.CheckGlobalPianoSubscriberCommand
import com.bravevan.piano.data.PianoRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Declared as a function object so it can serve directly as a Koin definition taking a scope and
 * parameters.
 */
internal object UserServiceFactory : (Scope, ParametersHolder) -> UserService {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserService {
        // The arguments must follow UserServiceImpl's constructor order, and each scope.get throws
        // if that type has no definition in the scope.
        return UserServiceImpl(
            scope.get<ReadLaterRepository>(),
            scope.get<ConfigurationRepository>(),
            scope.get<Prefs>(),
            scope.get<PianoRepository>(),
            scope.get<RevenuecatRepository>(),
            scope.get<LoginManger>(),
            scope.get<CheckGlobalPianoSubscriberCommand>(),
            scope.get<AffiliateInfo>(),
            scope.get<AdvanceRemoteConfig>()
        )
    }
}
