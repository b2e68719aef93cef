/*
 * Koin module sharing one NotificationsBus instance across everything that injects it.
 */
package com.bravevan.di

import com.bravevan.events.NotificationsBus
import org.koin.dsl.module

val advanceUtilsModule = module {

    single<NotificationsBus> {
        NotificationsBus()
    }
}
