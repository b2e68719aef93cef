/*
 * Declares the app's Koin graph: singles that are built once on first request and shared, one
 * factory that builds a new object per request, and one viewModel definition per screen. Each
 * get() is resolved by the type of the constructor parameter at creation time, so a new
 * constructor parameter needs a matching get() and a definition of that type in the loaded
 * modules. Definitions with a destructured lambda take their leading values from parametersOf at
 * the call site, in the order written.
 */
package com.bravevan.myapplication.di

import com.bravevan.data.restructure.ads.pubmatic.PubMaticAd2
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.analytics.adapters.GoogleAnalyticsAdapter
import com.bravevan.data.restructure.analytics.datadog.NotificationDatadogLogger
import com.bravevan.data.restructure.notification.NotificationManager
import com.bravevan.myapplication.mangers.network.NetworkConnectivityManager
import com.bravevan.myapplication.ui.articles.details.StoryDetailsViewModel
import com.bravevan.myapplication.ui.articles.feeds.FeedsViewModel
import com.bravevan.myapplication.ui.articles.feeds.readitlater.ReadItLaterViewModel
import com.bravevan.myapplication.ui.articles.feeds.search.SearchViewModel
import com.bravevan.myapplication.ui.articles.topstories.TopStoriesViewModel
import com.bravevan.myapplication.ui.campaign.notification.NotificationCampaignViewModel
import com.bravevan.myapplication.ui.campaign.trial.TrialCampaignViewModel
import com.bravevan.myapplication.ui.campaign.trial.TrialCounterViewmodel
import com.bravevan.myapplication.ui.debug.DebugViewModel
import com.bravevan.myapplication.ui.debug.affliateList.AffiliateViewModel
import com.bravevan.myapplication.ui.debug.campaignList.CampaignListViewModel
import com.bravevan.myapplication.ui.auth0.Auth0ViewModel
import com.bravevan.myapplication.ui.login.LoginPromptScreenViewModel
import com.bravevan.myapplication.ui.navigation.AppViewModel
import com.bravevan.myapplication.ui.navigation.CampaignViewModel
import com.bravevan.myapplication.ui.navigation.ConfigurationViewModel
import com.bravevan.myapplication.ui.navigation.NavViewModel
import com.bravevan.myapplication.ui.navigation.NotificationsViewModel
import com.bravevan.myapplication.ui.payment.SubscribeViewModel
import com.bravevan.myapplication.ui.subscribe.BaseSubscribeViewModel
import com.bravevan.myapplication.ui.setting.SettingsViewModel
import com.bravevan.myapplication.ui.webview.WebViewViewModel
import com.bravevan.myapplication.utils.Router
import com.bravevan.myapplication.utils.SubscriptionUtils
import com.bravevan.myapplication.utils.cache.AdCache
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // These singles take ready-made definition functions instead of inline lambdas; each runs
    // once, on first request.
    single(definition = CategoryMangerFactory)
    single(definition = ResourcesFactory)
    single { NetworkConnectivityManager(androidApplication()) }
    single { NotificationManager(androidContext()) }
    single { NotificationDatadogLogger() }
    single { PubMaticAd2(androidContext(), get()) }
    // A factory, not a single, so every injection point gets its own AdCache, and each story
    // screen's setPageId call acts on its own instance.
    factory { AdCache(get()) }
    single { SubscriptionUtils() }
    // Analytics is resolved by fetching the GoogleAnalyticsAdapter definition, so resolving
    // Analytics fails if the graph has no GoogleAnalyticsAdapter definition.
    single<Analytics> { get<GoogleAnalyticsAdapter>() }
    single { Router() }

    viewModel { NavViewModel(get(), get(), get()) }
    viewModel { ConfigurationViewModel(androidApplication(), get(), get(), get(), get()) }
    viewModel { NotificationsViewModel(androidApplication(), get(), get()) }
    viewModel { CampaignViewModel(androidApplication(), get()) }
    viewModel { AppViewModel(androidApplication(), get(), get(), get()) }
    // parentId and categoryId must be given through parametersOf in this order, a nullable string
    // then a string; the other four arguments come from the graph.
    viewModel { (parentId: String?, categoryId: String) ->
        TopStoriesViewModel(get(), get(), parentId, categoryId, get(), get())
    }
    viewModel { NotificationCampaignViewModel(get()) }
    viewModel { TrialCampaignViewModel(get(), get(), get(), get()) }
    viewModel { TrialCounterViewmodel(get(), get(), get()) }
    viewModel { BaseSubscribeViewModel(get(), get(), get(), get(), get()) }
    viewModel { SubscribeViewModel(get(), get(), get()) }
    // The story id comes from parametersOf; the seven other arguments are the repositories, user
    // service, meter manager, AdCache, preferences and remote config, resolved by type.
    viewModel { (storyId: String) ->
        StoryDetailsViewModel(storyId, get(), get(), get(), get(), get(), get(), get())
    }
    // FeedsFragment passes the category id here; inside the view model the latest-news id selects
    // the feeds repository.
    viewModel { (categoryId: String) -> FeedsViewModel(categoryId, get(), get()) }
    viewModel { ReadItLaterViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { WebViewViewModel(get(), get()) }
    viewModel { DebugViewModel(get(), get(), get(), get(), get(), get()) }
    viewModel { CampaignListViewModel(get()) }
    viewModel { AffiliateViewModel(get(), get(), get()) }
    viewModel { SettingsViewModel(androidContext(), get(), get(), get()) }
    viewModel { Auth0ViewModel(get(), get(), get()) }
    viewModel { LoginPromptScreenViewModel(get()) }
}
