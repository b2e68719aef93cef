// Stands in for koin-android's androidContext() (its AAR needs AndroidX), on koin-core.
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.KoinApplication
import org.koin.core.scope.Scope
import org.koin.dsl.module

fun KoinApplication.androidContext(androidContext: Context): KoinApplication = apply {
    koin.loadModules(listOf(module {
        single { androidContext }
        if (androidContext is Application) single { androidContext }
    }))
}

/**
 * Without androidContext() this fails with Koin's missing-definition error, not koin-android's
 * MissingAndroidContextException.
 */
fun Scope.androidContext(): Context = get()

fun Scope.androidApplication(): Application = get()
