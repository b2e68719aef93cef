/*
 * Events about the category list; its only case carries the loaded navigation items.
 */
package com.bravevan.myapplication.mangers.category

import com.bravevan.data.restructure.ui.nav.NavItem

sealed class CategoryEvent {
    data class CategoryLoaded(val list: List<NavItem>) : CategoryEvent()
}
