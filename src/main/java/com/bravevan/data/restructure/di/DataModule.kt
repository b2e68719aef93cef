/*
 * Declares the data layer's Koin modules: the database with its three data sources, then
 * AffiliateInfo, Prefs, network helpers and the repositories. Each is a single instance created on
 * first request. get() resolves every constructor argument by type from the loaded modules, so all
 * repositories share one database and one Prefs.
 */
package com.bravevan.data.restructure.di

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.cache.database.AdvanceDatabase
import com.bravevan.data.restructure.repository.CategoriesRepository
import com.bravevan.data.restructure.repository.NotificationRepository
import com.bravevan.data.restructure.repository.SearchRepository
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.repository.stories.StoriesRepository
import com.bravevan.data.restructure.repository.stories.StoryDetailsRepository
import com.bravevan.data.restructure.repository.stories.TopStoriesRepository
import com.bravevan.data.restructure.utils.NetworkUtils
import com.bravevan.data.restructure.utils.NetworkUtilsImpl
import com.bravevan.data.restructure.utils.Urls
import com.bravevan.di.advanceUtilsModule
import com.bravevan.di.androidModule
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.prefs.PrefsImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val databaseModule = module {
    single { AdvanceDatabase(androidContext()) }
    // The data sources are taken from the single AdvanceDatabase rather than built anew, so all of
    // them use its one connection.
    single { get<AdvanceDatabase>().localStoriesDataSource }
    single { get<AdvanceDatabase>().localCategoriesDataSource }
    single { get<AdvanceDatabase>().localConfigurationDataSource }
}

val repositoryModule = module {
    single { AffiliateInfo() }
    // Bound as Prefs, so a request for the interface returns this PrefsImpl; its second argument
    // is resolved by type.
    single<Prefs> { PrefsImpl(androidContext(), get()) }
    single<NetworkUtils> { NetworkUtilsImpl(get()) }
    single { Urls(get()) }
    // The number of get() calls must match each constructor's parameter count. A type that no
    // loaded module provides fails only when the repository is first requested.
    single { TopStoriesRepository(get(), get(), get(), get()) }
    single { StoriesRepository(get(), get(), get(), get()) }
    single { StoryDetailsRepository(get(), get(), get(), get()) }
    single { ReadLaterRepository(get(), get(), get(), get(), get()) }
    single { CategoriesRepository(get(), get(), get(), get()) }
    single { NotificationRepository(get(), get()) }
    single { SearchRepository(get(), get(), get()) }
}

/** The data layer's modules, with the existing ones it needs. */
val dataModules = listOf(
    networkModule, databaseModule, repositoryModule, commandsModule, androidModule, advanceUtilsModule, analyticsModule
)
