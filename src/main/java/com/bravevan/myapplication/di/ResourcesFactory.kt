/*
 * Supplies a Koin factory that returns the Android Resources of the application context registered
 * with Koin.
 */
package com.bravevan.myapplication.di

import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourcesFactory : (Scope, ParametersHolder) -> Resources {
    override fun invoke(scope: Scope, ph: ParametersHolder): Resources {
        return scope.androidContext().resources
    }
}
