/*
 * Hosts the app's navigation. The side menu lists categories from NavViewModel; a tap closes the
 * drawer, lets the view model handle the item and sets the page title again. Most screens open
 * through the lazy Navigator, driven either by toolbar clicks or by view model events observed in
 * onCreate. The splash dialog closes once the configuration is updated or once the splash is
 * reported as not needed. The activity also serves the base class's requests, such as articles,
 * trial sheets and the notification campaign, whose callbacks it keeps in callBack.
 */
package com.bravevan.myapplication.ui.navigation

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.bravevan.data.restructure.analytics.PageType
import com.bravevan.myapplication.R
import com.bravevan.myapplication.databinding.ActivityNavBinding
import com.bravevan.myapplication.utils.observe
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The single activity: toolbar, side menu of categories, the navigation host and the banner frame.
 */
class NavActivity : BaseActivity() {
    private val navViewModel: NavViewModel by viewModel()
    private lateinit var binding: ActivityNavBinding
    private var splash: Dialog? = null
    /**
     * Built at construction but only called on taps, by which time onCreate has set binding.
     */
    private val navAdapter = NavAdapter { item ->
        binding.root.closeDrawer(Gravity.START)
        navViewModel.whenCategoryClicked(item)
        setTitle(navViewModel.getPageTitle())
    }

    val navigator by lazy { Navigator(this, navViewModel) }
    /**
     * Set by openNotification; reading it before any call throws.
     */
    lateinit var callBack: FirebaseInAppMessagingDisplayCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNavBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // The built-in title is hidden because the page title is shown in textViewPageTitle
        // instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.recyclerViewNav.adapter = navAdapter
        binding.imageViewNavigation.setOnClickListener { binding.root.openDrawer(Gravity.START) }
        binding.imageViewLogo.setOnClickListener { navigator.goToTopStoriesFragment() }
        binding.imageViewSearch.setOnClickListener { navigator.goToSearchFragment() }
        findViewById<View>(R.id.text_view_settings).setOnClickListener {
            binding.root.closeDrawer(Gravity.START)
            navigator.goToSettingsFragment()
        }
        // This sets the first title from the view model; each category tap sets it again.
        setTitle(navViewModel.getPageTitle())
        observe(navViewModel.categoriesLiveData) { navAdapter.submit(it) }
        observe(navViewModel.openReadItLater) { navigator.goToReadItLaterFragment() }
        observe(navViewModel.openTopStories) { navigator.goToTopStoriesFragment() }
        observe(navViewModel.openFeeds) { navigator.goToFeedFragment(it.first, it.second) }
        observe(navViewModel.openWebview) { navigator.goToWebviewFragment(it) }
        observe(navViewModel.openSubscribe) { navigator.showToSubscribeBottomSheetDialog() }
        observe(navViewModel.openLogin) { navigator.showToLoginPromoBottomSheetDialog() }
        observe(navViewModel.updateToolbar) {
            binding.imageViewSearch.visibility = if (it) View.VISIBLE else View.GONE
        }
        observe(configurationViewModel.configUpdatedLiveData) { hideSplash() }
        // A false value means no splash is needed, so any splash already shown is closed.
        observe(configurationViewModel.startSplashLiveData) { if (!it) hideSplash() }
        // Each onInternet event reloads the categories.
        observe(appViewModel.onInternet) { navViewModel.getCategories() }
        // The categories also load once at creation, without waiting for onInternet.
        navViewModel.getCategories()
        campaignViewModel.start()
        addPubMaticAd(binding.frameLayoutAd)
    }

    override fun onResume() {
        super.onResume()
        navViewModel.onResume()
    }

    /**
     * Read back from the toolbar text, so it is whatever setTitle last wrote.
     */
    val pageTitle: String get() = binding.textViewPageTitle.text.toString()

    fun setTitle(title: String) {
        binding.textViewPageTitle.text = title
    }

    override fun showSplash() {
        // Full-screen and not cancelable, so the back key does not close it.
        splash = Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen).apply {
            setContentView(R.layout.splash)
            setCancelable(false)
            show()
        }
    }

    override fun hideSplash() {
        splash?.dismiss()
        // Cleared so that a second hideSplash does nothing.
        splash = null
    }

    override fun getSectionUrl(): String = navViewModel.getSectionUrl()

    override fun currentPageType(): PageType = navigator.getCurrentPageType()

    override fun openWebArticle(url: String) = navigator.goToWebviewFragment(url)

    override fun openNotification(callBack: FirebaseInAppMessagingDisplayCallbacks) {
        // Stored before the sheet is opened; a later call replaces it.
        this.callBack = callBack
        navigator.goToNotificationCampaignSheetDialog()
    }

    override fun openTrial() = navigator.callTrial()

    override fun openTrialCounter() = navigator.callTrialCounter()

    override fun openSubscription() = navigator.showToSubscribeBottomSheetDialog()

    override fun closeArticle() = navigator.closeArticle()

    /**
     * Opens the pager with only this one article, at position 0.
     */
    override fun openArticle(articleId: String) =
        navigator.goToArticleDetailsFragment(arrayOf(articleId), 0, navViewModel.getPageTitle())
}
