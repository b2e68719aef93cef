/*
 * The kinds of tab a category can open; a Category uses TOP_STORIES unless another is given.
 */
package com.bravevan.data.restructure.ui.categories

enum class TabType { TOP_STORIES, LATEST_NEWS, NEWS, SPORTS, LIFE }
