/*
 * Loads top stories from the repository, inserts ad slots into the list and publishes progress,
 * success and error values to the screen. Construction sets the ad cache page id and starts
 * collecting the repository's event flow in viewModelScope. onResume and refresh only ask the
 * repository to fetch, and results come back through that flow. The stories field and the success
 * value hold the list with ads already inserted. As a LifecycleObserver it must be added to a
 * lifecycle, or onResume and onDestroy never fire.
 */
package com.bravevan.myapplication.ui.articles.topstories

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.analytics.PageType
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.repository.stories.TopStoriesRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.data.restructure.utils.Urls
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.bravevan.myapplication.utils.cache.AdCache
import com.google.android.gms.ads.AdSize
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TopStoriesViewModel(
    private val storiesRepository: TopStoriesRepository,
    private val adCache: AdCache,
    private val parentId: String?,
    private val categoryId: String,
    private val url: Urls,
    private val affiliateInfo: AffiliateInfo
) : ViewModel(), LifecycleObserver {

    /**
     * Stays null until the first StoriesLoaded event, then holds the latest list with ads
     * inserted.
     */
    var stories: List<StoryItem>? = null

    /**
     * This is computed once, on first access. For example, parentId "/world/" and categoryId
     * "europe" give "/world/europe".
     */
    val localeSectionUrl by lazy {
        getSectionUrl(parentId, categoryId)
    }

    /**
     * Strips the leading slash that getSectionUrl adds, so "/topStories" is passed to
     * url.getNativoUrl as "topStories".
     */
    val sectionUrl by lazy {
        localeSectionUrl?.removePrefix("/")?.let { url.getNativoUrl(it) }
    }

    /**
     * This is set to true when loading starts and to false only after stories arrive, so an error
     * does not post false.
     */
    private val _progressLiveData = SingleLiveEvent<Boolean>()
    val progressLiveData = _progressLiveData

    private val _successLiveData = SingleLiveEvent<List<StoryItem>>()
    val successLiveData = _successLiveData

    private val _errorLiveData = SingleLiveEvent<Throwable>()
    val errorLiveData = _errorLiveData

    /**
     * The page id is set before collection starts, so banners requested for the first loaded list
     * use it.
     */
    init {
        adCache.setPageId("TopStories")
        listenToFlow()
    }

    /**
     * Each call launches another collector, so calling it again after init posts every event
     * twice.
     */
    fun listenToFlow() {
        viewModelScope.launch {
            storiesRepository.event.collect {
                when (it) {
                    is NewsNetworkEvent.Loading -> {
                        // Loading(false) is ignored, and the spinner is hidden only by a
                        // StoriesLoaded event.
                        if (it.isLoading) {
                            _progressLiveData.postValue(true)
                        }
                    }
                    is NewsNetworkEvent.StoriesLoaded -> {
                        // The field is assigned before posting, so stories and the posted list are
                        // the same instance.
                        stories = injectAds(it.list)
                        _successLiveData.postValue(stories.orEmpty())
                        _progressLiveData.postValue(false)
                    }
                    is NewsNetworkEvent.ExceptionOccur
                    -> _errorLiveData.postValue(it.exception)
                }
            }
        }
    }

    /**
     * Runs each time the observed lifecycle resumes, so returning to the screen fetches again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        fetchStories()
    }

    fun refresh() {
        fetchStories()
    }

    /**
     * The result is not returned here and reaches listenToFlow as a repository event.
     */
    private fun fetchStories() = storiesRepository.fetchTopStories()

    /**
     * This is read on each call, so a change to nativoEnabled takes effect at the next ad slot.
     */
    private fun getAdType() = if (affiliateInfo.nativoEnabled) StoryItemType.NATIVO else StoryItemType.AD

    // Inserts an ad slot after every four stories, not counting latest, sub-item and promo entries.
    internal fun injectAds(stories: List<StoryItem>?): List<StoryItem> {
        // For example, S1..S5 give S1 S2 S3 S4 slot S5, while four stories with nothing after them
        // get no slot.
        val newStories = ArrayList<StoryItem>()
        var type = getAdType()
        var position = 0
        stories?.forEach {
            // With nativo enabled, slots alternate NATIVO, AD, NATIVO and so on. Otherwise every
            // slot is AD.
            if (position == 4) {
                if (type == StoryItemType.AD) {
                    // The index is the slot's own position in the output list and serves as the
                    // banner's cache position.
                    newStories.add(getAd(newStories.lastIndex + 1))
                    type = getAdType()
                } else {
                    newStories.add(StoryItem(type = StoryItemType.NATIVO))
                    type = StoryItemType.AD
                }
                position = 0
            }
            // These empty branches let latest, sub-item and promo entries through without counting
            // them.
            when (it.type) {
                StoryItemType.LATEST -> {
                }
                StoryItemType.LATEST_SUB_ITEM -> {
                }
                StoryItemType.LEAD_SUB_ITEM -> {
                }
                StoryItemType.PROMO -> {
                }
                else -> position++
            }
            newStories.add(it)
        }
        return newStories
    }

    /**
     * The banner is null when Pubmatic is disabled, so an AD item may carry no banner.
     */
    private fun getAd(index: Int) = StoryItem(type = StoryItemType.AD).apply {
        banner = getBanner(index)
    }

    private fun getBanner(position: Int): POBBannerView? =
        if (affiliateInfo.isPubmaticEnabled)
            adCache.getCacheOrLoadNew(
                position,
                PageType.APP_HOME,
                AdSize.MEDIUM_RECTANGLE,
                localeSectionUrl
            )
        else
            null

    /**
     * With no parent, known ids and any other categoryId are used as they stand, and a leading
     * slash is added if missing. For example, "sports" becomes "/sports".
     */
    private fun getSectionUrl(parentId: String?, categoryId: String) = ensureSlash(
        if (parentId == null) {
            when (categoryId) {
                "latestNews" -> "/latestNews"
                "topStories" -> "/topStories"
                else -> categoryId
            }
        } else {
            // The two ids are joined with no separator, and ensureSlash only adds a leading slash,
            // so "news" and "sports" give "/newssports".
            parentId + categoryId
        }
    )

    private fun ensureSlash(s: String) = if (!s.startsWith("/")) "/$s" else s

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Only banners in the last posted list are destroyed, NATIVO items are left alone, and map
        // is used only for its side effect.
        _successLiveData.value
            ?.filter { it.type == StoryItemType.AD }
            ?.map {
                it.banner?.destroy()
            }
    }
}
