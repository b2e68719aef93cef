/*
 * Sets up the shared behaviour of the app's screens: it applies the theme, shows a splash, starts
 * the ad and research SDKs that the affiliate flags allow, and then turns view model events into
 * navigation. Each LiveData stream is observed once in onCreate and sent to a handler, and most of
 * these handlers are abstract hooks that subclasses implement. Both the launch intent and later
 * intents go through notificationsViewModel.checkIntent, whose results come back through the
 * openArticle and openWebview streams. The single banner field is shared by addPubMaticAd and the
 * pause, resume and destroy callbacks.
 */
package com.bravevan.myapplication.ui.navigation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.ads.pubmatic.PubMaticAd2
import com.bravevan.data.restructure.analytics.PageType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.ui.articles.feeds.adapter.nativo.NativeAd
import com.bravevan.myapplication.ui.articles.feeds.adapter.nativo.NativeLandingPage
import com.bravevan.myapplication.utils.observe
import com.bravevan.myapplication.utils.showAlert
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.gms.ads.AdSize
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.taboola.android.PublisherInfo
import com.taboola.android.Taboola
import com.tapadoo.alerter.Alerter
import com.userzoom.sdk.facade.UserzoomSDK
import com.userzoom.sdk.log.LOG_LEVEL
import java.net.MalformedURLException
import java.net.URL
import net.nativo.sdk.NativoSDK
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject

abstract class BaseActivity : AppCompatActivity() {
    /**
     * These view models are resolved through Koin on first access; initNightMode is the first code
     * in onCreate to read configurationViewModel.
     */
    protected val configurationViewModel: ConfigurationViewModel by viewModel()
    protected val notificationsViewModel: NotificationsViewModel by viewModel()
    protected val campaignViewModel: CampaignViewModel by viewModel()
    protected val appViewModel: AppViewModel by viewModel()
    protected val affiliateInfo: AffiliateInfo by inject()
    internal val pubMaticAd2: PubMaticAd2 by inject()
    /**
     * The banner stays null until addPubMaticAd runs, so the lifecycle callbacks use safe calls
     * and do nothing without a banner.
     */
    internal var banner: POBBannerView? = null
    /**
     * This store page is used as the PubMatic store URL and as the fallback target of the Upgrade
     * button.
     */
    private val appUrl = "https://play.google.com/store/apps/details?id=com.ap.advlehigh"

    /**
     * The dialog is created on the first warning and kept for later warnings.
     */
    private var warningDialog: MaterialDialog? = null

    abstract fun showSplash()
    abstract fun hideSplash()

    /**
     * onCreate also calls this with the launch intent, so cold starts and new intents share one
     * path.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        notificationsViewModel.checkIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initNightMode()
        showSplash()

        initNativo()
        initUserZoom()
        initPubmatic()

        startViewModelListeners()
        // The observers are registered just above, before the launch intent is checked.
        onNewIntent(intent)
    }

    /**
     * The old banner is destroyed and the container is emptied, so the container only ever holds
     * the current banner. The page type and section URL come from the subclass.
     */
    protected fun addPubMaticAd(frameLayout: FrameLayout) {
        banner?.destroy()
        frameLayout.removeAllViews()
        banner = pubMaticAd2.getBanner(currentPageType(), AdSize.BANNER, getSectionUrl())
        frameLayout.addView(banner)
        // The pre-draw action runs once, just before the new banner is first drawn.
        banner?.let { OneShotPreDrawListener.add(it, AddPubMaticAdPreDrawAction(it, this)) }
    }

    abstract fun getSectionUrl(): String

    /**
     * Unlike the Nativo and PubMatic setup, this runs on every create with no affiliate flag.
     */
    private fun initUserZoom(){
        UserzoomSDK.setDebugLevel(LOG_LEVEL.VERBOSE)
        UserzoomSDK.clearExpirationData()
        UserzoomSDK.init(this, affiliateInfo.userZoomTag)
    }

    private fun initPubmatic(){
        if (affiliateInfo.isPubmaticEnabled) {
            val info = POBApplicationInfo()
            try {
                info.storeURL = URL(appUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            OpenWrapSDK.setApplicationInfo(info)
            updateCCPA()
        }
    }

    /**
     * This is public so a changed CCPA value can be pushed to the SDK after startup; initPubmatic
     * calls it once.
     */
    fun updateCCPA() {
        OpenWrapSDK.setCCPA(configurationViewModel.CCPA)
    }

    private fun initNativo(){
        if (affiliateInfo.nativoEnabled) {
            NativoSDK.init(this)
            NativoSDK.registerNativeAd(NativeAd())
            NativoSDK.registerLandingPage(NativeLandingPage())
            NativoSDK.enableDevLogs()
        }
    }

    override fun onPause() {
        super.onPause()
        // Nativo is only paused when it was initialised, which uses the same flag as initNativo.
        if (affiliateInfo.nativoEnabled) NativoSDK.onPause()
        banner?.pauseAutoRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        banner?.destroy()
    }

    override fun onResume() {
        super.onResume()
        if (affiliateInfo.nativoEnabled) NativoSDK.onResume()
        banner?.resumeAutoRefresh()
        configurationViewModel.onResume()
    }

    private fun startViewModelListeners() {
        observe(configurationViewModel.firebaseUpdatedLiveData) {
            // The pair's first value is the message and the second decides whether the dialog can
            // be cancelled.
            showWarning(it.first, it.second)
        }
        observe(campaignViewModel.openNotificationCampaign){
            openNotification(it)
        }
        observe(campaignViewModel.openTrialCounter){
            openTrialCounter()
        }
        observe(campaignViewModel.openTrial){
            openTrial()
        }
        observe(notificationsViewModel.openArticle) {
            openArticle(it)
        }
        observe(notificationsViewModel.openWebview) {
            openWebArticle(it)
        }
        observe(appViewModel.startSubscriptionScreen){
            openSubscription()
        }
        observe(appViewModel.closeArticle){
            closeArticle()
        }
        observe(appViewModel.onNoInternet){
            showOfflineAlert()
        }
        observe(appViewModel.events){
            showAppWideEvents(it)
        }
    }

    private fun showAppWideEvents(message: String) {
        Alerter.create(this)
            .setTitle(message)
            .enableInfiniteDuration(false)
            .show()
    }

    private fun showOfflineAlert(){
        // The event is ignored if the connection is back by the time it arrives.
        if (!appViewModel.isNetworkConnected()){
            showAlert(R.string.offline_message, R.string.offline_mode)
        }
    }

    private fun showWarning(message: String, isCancelable: Boolean) {
        if (warningDialog == null) {
            warningDialog = MaterialDialog(this).apply {
                title(text = "Warning")
                negativeButton(text = "Upgrade") {
                    // The market URI is tried first; if no activity can handle it, the store web
                    // page is opened.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
                    }
                }
                // This binds the dialog to this activity's lifecycle.
                lifecycleOwner(this@BaseActivity)
            }
        }
        warningDialog?.let {
            // The dialog is built once and reused; each warning sets its own text and cancelable flag.
            it.message(text = message)
            it.cancelable(isCancelable)
            // Showing only when hidden means repeated warnings update the visible dialog instead
            // of stacking new ones.
            if (!it.isShowing) warningDialog?.show()
        }
    }

    protected open fun initNightMode() {
        AppCompatDelegate.setDefaultNightMode(if (configurationViewModel.getNightMode()) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        // On API 23 and later, the status bar draws its own opaque background in the primary dark
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = ContextCompat.getColor(
                this,
                com.bravevan.myapplication.R.color.colorPrimaryDark
            )
        }
        // Taboola is initialised here, so a subclass that overrides initNightMode without calling
        // super also skips this setup.
        Taboola.init(PublisherInfo("advance-androidapp-network"))
    }

    /**
     * These hooks are the navigation targets that the observers in startViewModelListeners call.
     */
    abstract fun currentPageType(): PageType
    abstract fun openWebArticle(url: String)
    abstract fun openNotification(callBack: FirebaseInAppMessagingDisplayCallbacks)
    abstract fun openTrial()
    abstract fun openTrialCounter()
    abstract fun openSubscription()
    abstract fun closeArticle()
    abstract fun openArticle(articleId: String)
}
