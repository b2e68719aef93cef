/*
 * Registers the services layer's singletons in Koin: two more Retrofit services, the
 * configuration, feeds and campaign repositories, subscription and login repositories and
 * commands, and the Auth0 client. Each get() is resolved by type, so every parameter type needs
 * exactly one definition among the loaded modules. Definitions that use androidContext() need a
 * Koin start that supplied an Android context.
 */
package com.bravevan.di

import com.auth0.Auth0Repository
import com.auth0.android.Auth0
import com.bravevan.auth.LoginManger
import com.bravevan.auth.di.UserServiceFactory
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.FeedsRepository
import com.bravevan.firebase.campaign.CampaignRepository
import com.bravevan.firebase.campaign.TrialCampaignManagement
import com.bravevan.firebase.campaign.remote.RemoteCampaignDataSource
import com.bravevan.firebase.core.di.firebaseCommandsModule
import com.bravevan.firebase.core.di.firebaseModule
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.payment.billing.revenuecat.command.CheckGlobalPianoSubscriberCommand
import com.bravevan.payment.billing.revenuecat.di.RevenuecatModuleRepositoryFactory
import com.bravevan.piano.data.Auth0PianoRepository
import com.bravevan.piano.data.PianoPurchaseRepository
import com.bravevan.piano.data.PianoRepository
import com.bravevan.piano.data.ValidateWithPianoCommand
import com.bravevan.piano.datasource.RemotePianoPurchaseVerificationDataSource
import com.bravevan.piano.manger.PianoManger
import com.bravevan.piano.manger.PianoMangerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit

val servicesModule = module {
    // Reuses the Retrofit from networkModule, so these services share its client, interceptor and
    // Moshi converter.
    single { get<Retrofit>().create(RemoteCampaignDataSource::class.java) }
    single { get<Retrofit>().create(RemotePianoPurchaseVerificationDataSource::class.java) }
    single { ConfigurationRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
    single { FeedsRepository(get(), get(), get(), get(), get()) }
    // lazy defers the ConfigurationRepository lookup until first use, so building
    // AdvanceRemoteConfig does not also build that repository.
    single { AdvanceRemoteConfig(get(), get(), lazy { get<ConfigurationRepository>() }) }
    single { CampaignRepository(get(), get(), get()) }
    single { TrialCampaignManagement(androidContext(), get(), get(), get()) }
    single { PianoPurchaseRepository(get()) }
    single { ValidateWithPianoCommand(get()) }
    single { PianoRepository(get(), get()) }
    single { Auth0PianoRepository(get(), get(), get()) }
    single { CheckGlobalPianoSubscriberCommand(get()) }
    // A definition object is passed in place of a lambda; Koin calls it the same way to create the
    // singleton.
    single(definition = RevenuecatModuleRepositoryFactory)
    // Built with fixed constructor strings, so every build and affiliate uses the same Auth0
    // client settings.
    single { Auth0("lehighvalleylive", "login.newsapp.example") }
    single { Auth0Repository(get(), get()) }
    single { LoginManger() }
    single(definition = UserServiceFactory)
    // Bound to the PianoManger type only, so a lookup by the interface gets this implementation,
    // while a lookup by PianoMangerImpl finds no definition.
    single<PianoManger> { PianoMangerImpl(androidContext(), get(), get(), get(), get()) }
}

/** Every Koin module of the services layer. */
val servicesModules = listOf(firebaseModule, firebaseCommandsModule, servicesModule)
