/*
 * Holds the fixed settings of one affiliate build: names, remote URLs, ad and subscription keys,
 * feature switches and screen titles. Code such as PubMaticAd2 and GoogleAnalyticsAdapter reads
 * them.
 */
package com.bravevan.affiliateinfo

/**
 * Settings of this build's affiliate (flavor lehigh).
 */
class AffiliateInfo {
    val affiliateName = "lehighvalleylive.com"
    val affiliateWithoutCom = "lehighvalleylive"
    /**
     * The configuration, campaigns and search URLs all embed affiliateWithoutCom, so changing it
     * moves all three.
     */
    val appConfigurationUrl = "https://config.newsapp.example/$affiliateWithoutCom/configuration.json"
    val campaignsUrl = "https://config.newsapp.example/$affiliateWithoutCom/campaigns.json"
    val searchUrl = "https://feeds.newsapp.example/search/$affiliateWithoutCom/"
    val sideMenuKey = "mobile-app-menu"
    val latestNewsTag = ""
    val latestNewsSection = "news"
    val packageName = "com.ap.advlehigh"
    val buildNumber = "4.1.9.2"
    val adAppName = "lehighvalleylive_android"
    val pianoAid = "lehighvalleylive-piano"
    val revenueCatApiKey = "goog_lehighvalleylive"
    val userZoomTag = "lehighvalleylive"
    val hasSubscriptionFeature = true
    /**
     * When this is false, PubMaticAd2.getBanner returns null instead of a banner.
     */
    val isPubmaticEnabled = true
    val nativoEnabled = true
    val debugScreenEnabled = true
    val topStoriesEnabled = true
    val latestNewsEnabled = true
    val bookmarkedEnabled = true
    val newsEnabled = false
    val sportsEnabled = false
    val lifeEnabled = false
    val sideMenuTopStoriesTitle = "Top Stories"
    /**
     * The toolbar title for top stories is the affiliate name itself, not a fixed label like the
     * other titles.
     */
    val toolbarTopStoriesTitle = affiliateName
    val sideMenuLatestNewsTitle = "Latest News"
    val toolbarLatestNewsTitle = "Latest News"
    val sideMenuNewsTitle = "News"
    val toolbarNewsTitle = "News"
    val sideMenuSportsTitle = "Sports"
    val toolbarSportsTitle = "Sports"
    val sideMenuLifeTitle = "Life & Culture"
    val toolbarLifeTitle = "Life & Culture"

    fun isSport() = false

    fun getPrivacyPolicyUrl(): String? = "https://www.$affiliateName/privacy-policy/"

    fun getUserAgreementUrl(): String? = "https://www.$affiliateName/user-agreement/"
}
