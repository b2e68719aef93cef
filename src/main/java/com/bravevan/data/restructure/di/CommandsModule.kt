package com.bravevan.data.restructure.di

import com.bravevan.data.restructure.commands.AdvanceCachedConfigCommand

import org.koin.dsl.module

/**
 * Registers one shared AdvanceCachedConfigCommand, with its dependency resolved by type.
 */
val commandsModule = module {

    single { AdvanceCachedConfigCommand(get()) }
}
