/*
 * Registers one shared GoogleAnalyticsAdapter in Koin, with its four constructor arguments
 * resolved by type.
 */
package com.bravevan.data.restructure.di

import com.bravevan.data.restructure.analytics.adapters.GoogleAnalyticsAdapter

import org.koin.dsl.module

val analyticsModule = module {
    single {
        GoogleAnalyticsAdapter(
            get(),
            get(),
            get(),
            get()
        )
    }
}
