/*
 * Registers FirebaseRepository as a shared Koin singleton, with its three constructor arguments
 * resolved from the container.
 */
package com.bravevan.firebase.core.di

import com.bravevan.firebase.core.FirebaseRepository
import org.koin.dsl.module

internal val firebaseModule = module {
    single { FirebaseRepository(get(), get(), get()) }
}
