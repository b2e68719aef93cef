/*
 * Forwards each CategoryLoaded list to NavViewModel.categoriesLiveData with postValue, so
 * collection may run off the main thread, and ignores every other CategoryEvent.
 */
package com.bravevan.myapplication.ui.navigation

import com.bravevan.myapplication.mangers.category.CategoryEvent
import kotlinx.coroutines.flow.FlowCollector

class NavViewModelCollector(private val viewModel: NavViewModel) : FlowCollector<CategoryEvent> {
    override suspend fun emit(value: CategoryEvent) {
        if (value is CategoryEvent.CategoryLoaded) viewModel.categoriesLiveData.postValue(value.list)
    }
}
