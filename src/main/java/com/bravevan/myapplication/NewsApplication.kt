/*
 * Starts logging and dependency injection at process start, then initialises the user service.
 */
package com.bravevan.myapplication

import android.app.Application
import com.bravevan.data.restructure.di.dataModules
import com.bravevan.di.servicesModules
import com.bravevan.firebase.core.user.UserService
import com.bravevan.myapplication.di.appModule
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

class NewsApplication : Application() {
    private val userService: UserService by inject()

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        startKoin {
            androidContext(this@NewsApplication)
            modules(dataModules + servicesModules + appModule)
        }
        // userService is resolved lazily by inject, so this first access must come after
        // startKoin, which registers the modules it is built from.
        userService.initUserService(this)
    }
}
