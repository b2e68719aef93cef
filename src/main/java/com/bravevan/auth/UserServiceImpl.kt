/*
 * Implements UserService on top of Prefs and the Piano and RevenueCat repositories. Sign-in state
 * is read from the stored id token, and subscription state is true when either store reports a
 * subscription. Logout clears the same Prefs fields that Auth0Repository.login writes. Background
 * work, such as the Piano check and clearing saved stories, is launched on the IO dispatcher and
 * not awaited.
 */
package com.bravevan.auth

import android.app.Application
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.repository.ConfigurationRepository
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.firebase.core.user.UserService
import com.bravevan.payment.billing.revenuecat.RevenuecatRepository
import com.bravevan.payment.billing.revenuecat.command.CheckGlobalPianoSubscriberCommand
import com.bravevan.piano.data.PianoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UserServiceImpl(
    private val readLaterRepository: ReadLaterRepository,
    private val configurationRepository: ConfigurationRepository,
    private val prefs: Prefs,
    private val pianoRepository: PianoRepository,
    private val revenuecatRepository: RevenuecatRepository,
    loginManger: LoginManger,
    private val checkGlobalPianoSubscriberCommand: CheckGlobalPianoSubscriberCommand,
    affiliateInfo: AffiliateInfo,
    advanceRemoteConfig: AdvanceRemoteConfig
) : UserService, CoroutineScope {

    /**
     * Every read yields a new Job with the IO dispatcher, so each launch here runs on the IO pool
     * under its own job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    /**
     * Starts the store and refreshes a signed-in user's Piano subscription.
     */
    override fun initUserService(application: Application) {
        // RevenueCat is started first, on the calling thread, before any Piano work is launched.
        revenuecatRepository.initRevenueCat()
        // The check is skipped when no id token is stored, and initUserService returns before the
        // launched check finishes.
        if (isLoggedIn()) launch { checkGlobalPianoSubscriberCommand.execute() }
    }

    override fun isLoggedIn() = !prefs.auth0IdToken.isNullOrEmpty()

    /**
     * Resets every sign-in field to empty, zero or false. The empty id token makes isLoggedIn
     * false at once, before the launched cleanup runs.
     */
    override fun logout() {
        prefs.auth0IdToken = ""
        prefs.auth0AccessToken = ""
        prefs.auth0RefreshToken = ""
        prefs.auth0ExpireAt = 0L
        prefs.auth0ProfileId = ""
        prefs.uid = ""
        prefs.email = ""
        prefs.subscriptionStatus = false
        // Saved stories are deleted in the background, so they can still be read for a moment
        // after logout returns.
        launch { readLaterRepository.deleteAllSavedList() }
    }

    /**
     * Piano is asked first, and RevenueCat is consulted only when Piano reports no subscription.
     */
    override fun isUserSubscribed() = pianoRepository.isPianoSubscribed() || isRevenueCatSubscribed()

    override fun isRevenueCatSubscribed() = revenuecatRepository.isRevenueCatSubscribed()

    override fun hasSubscription() = configurationRepository.enableSubscription()
}
