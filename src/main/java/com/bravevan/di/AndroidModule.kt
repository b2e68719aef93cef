/*
 * Koin module providing two private SharedPreferences stores: an unqualified default one and a
 * second one requested with the PRIVATE_PREFS qualifier.
 */
package com.bravevan.di

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

private const val SHARED_PREFERENCES_NAME = "com.bravevan.prefs"
private const val BACKUP_SHARED_PREFERENCES_NAME = "com.bravevan.prefs.trial.data"
const val PRIVATE_PREFS = "private"

val androidModule = module {
    single { androidContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE) }
    // Injection sites must pass named(PRIVATE_PREFS) to get this store.
    single(named(PRIVATE_PREFS)) {
        androidContext().getSharedPreferences(BACKUP_SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
    }
}
