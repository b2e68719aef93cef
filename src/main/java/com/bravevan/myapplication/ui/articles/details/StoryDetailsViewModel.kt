/*
 * Drives one story screen: the UI observes the LiveData getters, calls onCreate once,
 * refreshArticle on demand and toggleBookmark on tap. load collects the story repository's events
 * into loading, story and error values, and showStory attaches ad banners and reports the meter
 * and paywall only for the first story shown. A collector started in init watches the
 * read-it-later events and reports a bookmark result only while a toggle from this screen is
 * pending. checkTrial reads stored promotion state and posts at most one trial sheet.
 */
package com.bravevan.myapplication.ui.articles.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.analytics.PageType
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.repository.ReadLaterRepository
import com.bravevan.data.restructure.repository.stories.StoryDetailsRepository
import com.bravevan.data.restructure.ui.stories.StoryItem
import com.bravevan.data.restructure.ui.stories.StoryItemType
import com.bravevan.firebase.campaign.getActivePromotion
import com.bravevan.firebase.core.prefs.Prefs
import com.bravevan.firebase.core.remoteConfig.AdvanceRemoteConfig
import com.bravevan.firebase.core.user.UserService
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.bravevan.myapplication.utils.cache.AdCache
import com.bravevan.myapplication.utils.promotionOpenDateShouldShow
import com.bravevan.piano.manger.PianoManger
import com.google.android.gms.ads.AdSize
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * One story page: the story (cache, then network) with banners in its ad slots, its bookmark, the
 * Piano meter on the first load, and the trial sheets of the active promotion.
 */
class StoryDetailsViewModel(
    private val storyId: String,
    private val storyDetailsRepository: StoryDetailsRepository,
    private val readLaterRepository: ReadLaterRepository,
    private val userService: UserService,
    private val pianoManger: PianoManger,
    private val adCache: AdCache,
    private val prefs: Prefs,
    private val remoteConfig: AdvanceRemoteConfig
) : ViewModel() {
    /**
     * Set only after a completed toggle, to the new saved state, true when saved.
     */
    private val toggleButton = MutableLiveData<Boolean>()
    private val successLiveData = MutableLiveData<StoryItem>()
    private val errorLiveData = MutableLiveData<Throwable>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val showLogin = SingleLiveEvent<Unit>()
    // Piano's paywall reaches the subscription sheet through AppViewModel; nothing here asks again.
    private val showSubscriber = SingleLiveEvent<Unit>()
    private val trackPaywallStory = SingleLiveEvent<StoryItem>()
    private val showTrialBlocker = SingleLiveEvent<Unit>()
    private val showTrialReminder = SingleLiveEvent<Unit>()

    /**
     * The last story shown, read by getShareContent; null until a story arrives.
     */
    private var story: StoryItem? = null
    /**
     * The running load, cancelled when a new one starts so an older collection cannot keep posting
     * over a newer one.
     */
    private var loading: Job? = null
    /**
     * Flipped on the first story shown, so a refresh or a second emission of the same load counts
     * no further meter view or paywall hit.
     */
    private var metered = false
    // The read-it-later result names no story, so only a toggle asked for here is taken as ours.
    private var toggling = false

    init {
        // The ad cache is told the page before showStory asks it for banners.
        adCache.setPageId(storyId)
        viewModelScope.launch {
            readLaterRepository.event.collect {
                // Either outcome ends the pending toggle; a failure or an incomplete check leaves
                // the button state as it was.
                if (toggling && it is NewsNetworkEvent.ReadItLaterChecked) {
                    toggling = false
                    // The story is saved when the toggle did not remove it.
                    if (it.isCompleted) toggleButton.postValue(!it.removed)
                } else if (toggling && it is NewsNetworkEvent.ExceptionOccur) {
                    toggling = false
                }
            }
        }
    }

    fun getToggleButton(): LiveData<Boolean> = toggleButton
    fun getSuccessLiveData(): LiveData<StoryItem> = successLiveData
    fun getErrorLiveData(): LiveData<Throwable> = errorLiveData
    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData
    fun getShowLogin(): LiveData<Unit> = showLogin
    fun getShowSubscriber(): LiveData<Unit> = showSubscriber
    fun getTrackPaywallStory(): LiveData<StoryItem> = trackPaywallStory
    fun getShowTrialBlocker(): LiveData<Unit> = showTrialBlocker
    fun getShowTrialReminder(): LiveData<Unit> = showTrialReminder

    fun onCreate() {
        load()
        // The trial check runs on each onCreate whether or not the story loads.
        checkTrial()
    }

    /**
     * A refresh reloads the story but does not meter again, because metered stays true.
     */
    fun refreshArticle() = load()

    fun toggleBookmark() {
        // Guests are sent to login, and no toggle is marked pending.
        if (!userService.isLoggedIn()) return showLogin.postValue(Unit)
        toggling = true
        readLaterRepository.toggleArticle(storyId)
    }

    /**
     * The basic headline is preferred over the plain one. Example: headline Rain and website URL u
     * give Rain and u joined by a newline; with no URL it is just Rain, and before any story is
     * shown it is null.
     */
    fun getShareContent(): String? = story?.let { listOfNotNull(it.headlines?.basic ?: it.headline, it.websiteUrl).joinToString("\n") }

    private fun load() {
        // Cancelling stops the previous collection, so events from an outdated request cannot
        // overwrite a newer one.
        loading?.cancel()
        loading = viewModelScope.launch {
            storyDetailsRepository.getStoryBy(storyId).collect {
                when (it) {
                    is NewsNetworkEvent.Loading -> loadingLiveData.postValue(it.isLoading)
                    is NewsNetworkEvent.StoryLoaded -> showStory(it.item)
                    is NewsNetworkEvent.ExceptionOccur -> errorLiveData.postValue(it.exception)
                    else -> Unit
                }
            }
        }
    }

    private fun showStory(item: StoryItem) {
        // Each AD element asks the cache for the banner of its index in the element list; other
        // elements are untouched, and null elements mean no ads.
        item.elements?.forEachIndexed { index, element ->
            if (element.type == StoryItemType.AD) {
                element.banner = adCache.getCacheOrLoadNew(index, PageType.APP_ARTICLE, AdSize.MEDIUM_RECTANGLE, item.section)
            }
        }
        // story is set before the post so sharing works as soon as the UI sees the story.
        story = item
        successLiveData.postValue(item)
        if (metered) return
        metered = true
        // Only a premium story seen by a non-subscriber is reported as a paywall hit.
        if (item.isPremium && !userService.isUserSubscribed()) trackPaywallStory.postValue(item)
        // Premium stories are the subscriber-exclusive ones Piano puts behind its paywall.
        val tags = item.tags.orEmpty() + listOfNotNull(SUBSCRIBER_EXCLUSIVE.takeIf { item.isPremium })
        // Example: tags [a] on a premium story become [a, @subscriberexclusive]; distinct drops
        // the second copy if the story already had that tag.
        pianoManger.trackMeter(item.websiteUrl.orEmpty(), tags.distinct())
    }

    /** During the free days the counter shows once a day; once they are over the offer blocks until it ends. */
    private fun checkTrial() {
        // Without both a stored promotion id and date there is no trial to check.
        if (prefs.activePromotionId.isBlank() || prefs.activePromotionDate.isBlank()) return
        // With no active promotion found, no sheet is shown.
        val trial = getActivePromotion(remoteConfig.promotions, prefs) ?: return
        val offerDays = trial.promotions.offerAvailabilityDays
        when {
            // While days remain, the reminder shows only when the stored open date allows it.
            trial.hasMoreDaysLeft > 0 ->
                if (prefs.promotionOpenDate.promotionOpenDateShouldShow()) showTrialReminder.postValue(Unit)
            // hasMoreDaysLeft is zero or negative here. Example with offerDays 7: -14 gives abs 14
            // - 7 = 7, which is within 7, so the blocker shows; -15 gives 8 and nothing shows, so
            // the blocker covers 0 down to minus twice offerDays.
            abs(trial.hasMoreDaysLeft) - offerDays <= offerDays -> showTrialBlocker.postValue(Unit)
        }
    }

    private companion object {
        const val SUBSCRIBER_EXCLUSIVE = "@subscriberexclusive"
    }
}
