/*
 * Turns navigation-drawer category clicks and toolbar, login and subscribe requests into one-shot
 * events that a screen observes, handing category state and lookups to categoryManger.
 * Construction starts collecting categoryManger.event in viewModelScope and requests a messaging
 * token. whenCategoryClicked stores the selection first and then reads the ids or URL it posts
 * back from categoryManger.
 */
package com.bravevan.myapplication.ui.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravevan.data.restructure.notification.NotificationManager
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.firebase.core.user.UserService
import com.bravevan.myapplication.mangers.category.CategoryManger
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch

class NavViewModel(
    private val categoryManger: CategoryManger,
    private val notificationManager: NotificationManager,
    private val userService: UserService
) : ViewModel() {

    private val _categoriesLiveData: MutableLiveData<List<NavItem>> = MutableLiveData()
    val categoriesLiveData: MutableLiveData<List<NavItem>> = _categoriesLiveData

    val openReadItLater = SingleLiveEvent<Unit>()
    val openTopStories = SingleLiveEvent<Pair<String, String?>>()
    val openFeeds = SingleLiveEvent<Pair<String, String?>>()
    val openWebview = SingleLiveEvent<String>()
    val openSubscribe = SingleLiveEvent<Unit>()
    val openLogin = SingleLiveEvent<Unit>()

    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled when the view model is cleared, so the
            // collector lives as long as this instance.
            categoryManger.event.collect(NavViewModelCollector(this@NavViewModel))
        }
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            task.isSuccessful
        }
    }


    // categories click
    fun whenCategoryClicked(item: NavItem) {
        // The selection is stored before any branch, so the ids and URL posted below are read from
        // categoryManger rather than from item.
        categoryManger.setSelectedCategory(item.id)
        // Branches are tried in order: the reading list wins even if the item could also be shown,
        // and items that canShowCategory rejects fall through to a web view of the category URL.
        if (categoryManger.isReadingList(item.id)) {
            openReadItLater.postValue(Unit)
        } else if (categoryManger.canShowCategory(item)) {
            if (categoryManger.isTopStories(item.id)) {
                // Top stories and feeds both carry the pair of category id and parent category id,
                // and the parent may be null.
                openTopStories.postValue(
                    Pair(
                        categoryManger.getCategoryId(),
                        categoryManger.getParentCategoryId()
                    )
                )
            } else {
                openFeeds.postValue(
                    Pair(
                        categoryManger.getCategoryId(),
                        categoryManger.getParentCategoryId()
                    )
                )
            }
        } else {
            openWebview.postValue(categoryManger.getCategoryUrl())
        }
    }


    fun isSameSelectedCategory(id: String): Boolean = categoryManger.isSameSelectedCategory(id)


    fun setSelectedCategory(categoryId: String) = categoryManger.setSelectedCategory(categoryId)


    fun getPageTitle(): String = categoryManger.getPageTitle()

    fun getCategories() {
        categoryManger.getCategories()
    }

    fun getSectionUrl(): String = categoryManger.getSectionUrl()

    fun callSubscribe() {
        openSubscribe.postValue(Unit)
    }

    fun callLogin() {
        openLogin.postValue(Unit)
    }

    fun onResume() {
        checkIfCategoriesLoaded()
    }


    /**
     * Fetches only when categoryManger reports that no categories are filled, so resuming a screen
     * whose data is already loaded does not fetch again.
     */
    private fun checkIfCategoriesLoaded() {
        if (!categoryManger.isCategoryFilled())
            categoryManger.getCategories()
    }


    // Page toolbar layout
    val updateToolbar = SingleLiveEvent<Boolean>()

    fun initToolbarLayout(showSearch: Boolean = false) {
        viewModelScope.launch {
            updateToolbar.postValue(showSearch)
        }
    }

    fun checkNotificationsEnabled(): Boolean {
        return !notificationManager.checkNotificationsEnabled()
    }

    fun checkIfSubscribed() = userService.isUserSubscribed()
}
