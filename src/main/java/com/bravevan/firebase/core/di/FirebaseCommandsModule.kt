/*
 * Registers seven command classes as Koin singletons, filling each constructor argument with get()
 * from whatever definitions the running Koin container holds.
 */
package com.bravevan.firebase.core.di

import com.bravevan.firebase.core.commands.ActiveCampaignCommand
import com.bravevan.firebase.core.commands.CampaignDaysCounterCommand
import com.bravevan.firebase.core.commands.CampaignStatusCommand
import com.bravevan.firebase.core.commands.DateOfFirstInstallCommand
import com.bravevan.firebase.core.commands.DebugRemoveCampaigns
import com.bravevan.firebase.core.commands.FirebaseRemoteConfigCommand
import com.bravevan.firebase.core.commands.FirstInstallCommand
import org.koin.dsl.module

/**
 * With single, each command is created lazily on first request and then shared; if a dependency is
 * missing, the failure shows up when that command is first resolved.
 */
internal val firebaseCommandsModule = module {
    single { FirebaseRemoteConfigCommand(get(), get()) }
    single { FirstInstallCommand(get(), get(), get()) }
    single { DateOfFirstInstallCommand(get(), get()) }
    single { CampaignDaysCounterCommand(get(), get()) }
    single { DebugRemoveCampaigns(get()) }
    single { ActiveCampaignCommand(get()) }
    single { CampaignStatusCommand(get(), get()) }
}
