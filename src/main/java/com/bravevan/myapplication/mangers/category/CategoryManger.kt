/*
 * Keeps the news categories for a navigation menu and tracks which one is selected. Loaded
 * categories arrive on the repository's event flow, which is collected from init; getCategories()
 * either rebroadcasts the cached list or asks the repository to load it. Each result is turned
 * into nav items, with fixed categories built from affiliateInfo placed ahead of the loaded ones,
 * and emitted on event. The page title, ids and section URL are read from selectedCategory, which
 * starts as top stories and changes only through setSelectedCategory. The shared state is the
 * categories and selectedCategory vars, which are written from coroutines on Dispatchers.IO.
 */
package com.bravevan.myapplication.mangers.category

import com.bravevan.affiliateinfo.AffiliateInfo
import com.bravevan.data.restructure.repository.CategoriesRepository
import com.bravevan.data.restructure.repository.NewsNetworkEvent
import com.bravevan.data.restructure.ui.categories.Category
import com.bravevan.data.restructure.ui.categories.TabType
import com.bravevan.data.restructure.ui.nav.NavExpandable
import com.bravevan.data.restructure.ui.nav.NavItem
import com.bravevan.data.restructure.ui.nav.NavPrimary
import com.bravevan.data.restructure.ui.nav.NavSecondary
import com.bravevan.data.restructure.ui.nav.NavSeparator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect

class CategoryManger(
    private val categoriesRepository: CategoriesRepository,
    private val affiliateInfo: AffiliateInfo
) : CoroutineScope {
    /**
     * Created with no replay or buffer, so events emitted while nobody is collecting are dropped
     * rather than kept for later subscribers.
     */
    val event: MutableSharedFlow<CategoryEvent> = MutableSharedFlow()

    /**
     * Fixed categories keyed by id, built once at construction. setSelectedCategory checks this
     * map first, so these ids resolve here even if a loaded category reuses one of them.
     */
    private val topStories = mapOf(
        TOP_STORIES_ID to getTopStoriesCategory(),
        LATEST_NEWS_ID to getLatestNewsCategory(),
        NEWS_ID to getNewsCategory(),
        LIFE_ID to getLifeCategory(),
        SPORTS_ID to getSportsCategory(),
        READ_IT_LATER_ID to getReadItLaterCategory()
    )

    /**
     * Empty until the repository reports CategoriesLoaded, then replaced whole by each such event.
     */
    private var categories: List<Category> = listOf()
    private var selectedCategory: Category = getTopStoriesCategory()


    init {
        // This collector keeps the cache in step with the repository and is the only place a load
        // result reaches subscribers; nothing in this class cancels it.
        launch {
            categoriesRepository.event.collect { event ->
                if (event is NewsNetworkEvent.CategoriesLoaded) {
                    categories = event.list
                    broadcastEvent(CategoryEvent.CategoryLoaded(getCategories(categories)))
                }
            }
        }
    }

    /**
     * On an empty cache this only triggers a load, and the answer reaches subscribers later
     * through the init collector. A load that returns an empty list leaves the cache empty, so the
     * next call asks again.
     */
    fun getCategories() {
        launch {
            if (categories.isNotEmpty()) {
                broadcastEvent(CategoryEvent.CategoryLoaded(getCategories(categories)))
            } else {
                categoriesRepository.getCategories()
            }
        }
    }

    // Fixed entries are prepended in reverse order so top stories ends up first.
    internal fun getCategories(categories: List<Category>): List<NavItem> {
        // Loaded categories with sub-categories become expandable entries and the rest become
        // plain ones; a null id becomes an empty string. With every flag on and loaded [A, B], the
        // prepends below give [top, latest, readItLater, separator, news, sports, life, A, B].
        val list = categories.map {
            if (it.subCategories.isNotEmpty()) {
                NavExpandable(
                    id = it.id ?: "",
                    name = it.name,
                    primaryIcon = -1,
                    secondaries = getSecondaryCategories(it.subCategories)
                )
            } else {
                NavPrimary(
                    id = it.id ?: "",
                    name = it.name,
                    primaryIcon = -1
                )
            }
        }.toMutableList()

        if (affiliateInfo.lifeEnabled) {
            getLifeCategory().let {
                list.add(
                    0,
                    NavPrimary(
                        id = it.id ?: "",
                        name = it.name,
                        primaryIcon = -1
                    )
                )
            }
        }

        if (affiliateInfo.sportsEnabled) {
            getSportsCategory().let {
                list.add(
                    0,
                    NavPrimary(
                        id = it.id ?: "",
                        name = it.name,
                        primaryIcon = -1
                    )
                )
            }
        }

        if (affiliateInfo.newsEnabled) {
            getNewsCategory().let {
                list.add(
                    0,
                    NavPrimary(
                        id = it.id ?: "",
                        name = it.name,
                        primaryIcon = -1
                    )
                )
            }
        }

        // The separator is added on both branches, either just after the reading list or on its
        // own.
        if (affiliateInfo.bookmarkedEnabled) {
            getReadItLaterCategory().let {
                list.add(0, NavSeparator())
                list.add(
                    0,
                    NavPrimary(
                        id = it.id ?: "",
                        name = it.name,
                        primaryIcon = -1
                    )
                )
            }
        } else {
            list.add(0, NavSeparator())
        }

        if (affiliateInfo.latestNewsEnabled) {
            getLatestNewsCategory().let {
                list.add(
                    0,
                    NavPrimary(
                        id = it.id ?: "",
                        name = it.name,
                        primaryIcon = -1
                    )
                )
            }
        }

        if (affiliateInfo.topStoriesEnabled) {
            getTopStoriesCategory().let {
                list.add(
                    0,
                    NavPrimary(
                        id = it.id ?: "",
                        name = it.name,
                        primaryIcon = -1
                    )
                )
            }
        }

        // The separator is always added, so the list is never empty here, and its first entry is
        // marked selected, whatever kind it is.
        if (list.isNotEmpty()) {
            list.first().setSelected(true)
        }

        return list
    }

    /**
     * Only the direct sub-categories become secondaries; deeper levels are not walked.
     */
    private fun getSecondaryCategories(subCategories: List<Category>): List<NavSecondary> {
        return subCategories.map {
            NavSecondary(
                id = it.id ?: "",
                name = it.name
            )
        }
    }

    fun getTabType(): TabType {
        return selectedCategory.tabType
    }

    // True while no categories have been loaded.
    fun isCategoryFilled(): Boolean {
        return categories.isEmpty()
    }

    fun setSelectedCategory(id: String) {
        // Resolution order is fixed map, then loaded top-level ids, then their sub-categories,
        // then top stories. For example, "sports" always gives the fixed sports category, and an
        // id found nowhere selects top stories.
        selectedCategory = topStories[id] ?: categories.firstOrNull { it.id == id } ?: let {
            categories.flatMap { it.subCategories }
                .firstOrNull { it.id == id }
                ?: getTopStoriesCategory()
        }
    }

    fun isSameSelectedCategory(id: String): Boolean = (id == selectedCategory.id)

    private fun getTopStoriesCategory() = Category(
        TOP_STORIES_ID,
        affiliateInfo.sideMenuTopStoriesTitle,
        true,
        emptyList(),
        null,
        affiliateInfo.toolbarTopStoriesTitle,
        true,
        TabType.TOP_STORIES
    )

    private fun getLatestNewsCategory() = Category(
        LATEST_NEWS_ID,
        affiliateInfo.sideMenuLatestNewsTitle,
        true,
        emptyList(),
        null,
        affiliateInfo.toolbarLatestNewsTitle,
        false,
        TabType.LATEST_NEWS
    )

    private fun getNewsCategory() = Category(
        NEWS_ID,
        affiliateInfo.sideMenuNewsTitle,
        true,
        emptyList(),
        null,
        affiliateInfo.toolbarNewsTitle,
        true,
        TabType.NEWS
    )

    private fun getSportsCategory() = Category(
        SPORTS_ID,
        affiliateInfo.sideMenuSportsTitle,
        true,
        emptyList(),
        null,
        affiliateInfo.toolbarSportsTitle,
        true,
        TabType.SPORTS
    )

    private fun getLifeCategory() = Category(
        LIFE_ID,
        affiliateInfo.sideMenuLifeTitle,
        true,
        emptyList(),
        null,
        affiliateInfo.toolbarLifeTitle,
        true,
        TabType.LIFE
    )

    private fun getReadItLaterCategory() = Category(
        READ_IT_LATER_ID,
        "Reading list",
        true,
        emptyList(),
        null,
        "Reading list",
        false,
    )

    // Known categories are shown unless their id marks them as a link.
    fun canShowCategory(item: NavItem): Boolean {
        // Sub-categories come first in this list, so a sub-category wins over a top-level category
        // with the same id. The reading list is not included, so its item gets false.
        val allCategories = categories.flatMap { it.subCategories } + categories + mutableListOf(
            getTopStoriesCategory(),
            getNewsCategory(),
            getSportsCategory(),
            getLifeCategory(),
            getLatestNewsCategory()
        )

        val category = allCategories.firstOrNull { it.id == item.id }
        // An id found nowhere gives false, and so does an id such as "link-foo".
        return category?.id?.startsWith("link-")?.not() ?: false

    }

    /**
     * A category whose isTopStory is set reports no parent, so getSectionUrl treats it as
     * top-level.
     */
    fun getParentCategoryId(): String? = if (selectedCategory.isTopStory) {
        null
    } else {
        selectedCategory.parentId
    }

    /**
     * A category whose isTopStory is set reports TOP_STORIES_ID whatever its own id is, which
     * sends it down the "/topStories" branch of getSectionUrl.
     */
    fun getCategoryId(): String = if (selectedCategory.isTopStory) {
        TOP_STORIES_ID
    } else {
        selectedCategory.id ?: ""
    }

    /**
     * Parent and child ids are joined with no separator of their own. For example, parent "/news"
     * with id "/tech" gives "/news/tech", and a top-level id "world" becomes "/world" at the check
     * below.
     */
    fun getSectionUrl(): String {
        var sectionUrl =
            if (getParentCategoryId() == null) {
                when (getCategoryId()) {
                    LATEST_NEWS_ID -> {
                        "/latestNews"
                    }
                    TOP_STORIES_ID -> {
                        "/topStories"
                    }
                    else -> {
                        "${getCategoryId()}"
                    }
                }
            } else {
                "${getParentCategoryId()}${getCategoryId()}"
            }

        // This ensures the result always begins with a single added slash when the ids carry none.
        if (!sectionUrl.startsWith("/")) {
            sectionUrl = "/$sectionUrl"
        }

        return sectionUrl
    }

    fun getPageTitle(): String = selectedCategory.toolbarTitle

    fun getCategoryUrl(): String = selectedCategory.url

    fun isTopStories(id: String) = id == TOP_STORIES_ID

    fun isReadingList(id: String) = id == "readItLater"

    /**
     * Emitting from a new coroutine means callers never suspend. Two broadcasts run as separate
     * coroutines on IO, so their order of arrival is not guaranteed.
     */
    private fun broadcastEvent(localeEvent: CategoryEvent) {
        launch {
            event.emit(localeEvent)
        }
    }

    companion object {
        const val TOP_STORIES_ID = "topStories"
        const val LATEST_NEWS_ID = "latestNews"
        private const val NEWS_ID = "news"
        private const val SPORTS_ID = "sports"
        private const val LIFE_ID = "life"
        const val READ_IT_LATER_ID = "readItLater"
    }

    /**
     * The getter builds a new Job on each access, so every launch gets its own parent job rather
     * than one shared job that could cancel them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Job() + Dispatchers.IO
}
