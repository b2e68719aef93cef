/*
 * Declares a user contract: an Application-based init, login state, logout and three subscription
 * checks.
 */
package com.bravevan.firebase.core.user

import android.app.Application

interface UserService {
    fun initUserService(application: Application)
    fun isLoggedIn(): Boolean
    fun logout()
    fun isUserSubscribed(): Boolean
    fun isRevenueCatSubscribed(): Boolean
    fun hasSubscription(): Boolean
}
