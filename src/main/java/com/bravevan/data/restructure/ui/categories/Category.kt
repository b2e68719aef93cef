package com.bravevan.data.restructure.ui.categories

/**
 * A side-menu category; url is the page a link category opens.
 */
data class Category(
    val id: String?,
    val name: String,
    val enabled: Boolean,
    val subCategories: List<Category>,
    val parentId: String?,
    val toolbarTitle: String,
    val isTopStory: Boolean,
    val tabType: TabType = TabType.TOP_STORIES,
    val url: String = ""
)
