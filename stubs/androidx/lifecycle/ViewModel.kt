// Stands in for androidx.lifecycle's AndroidViewModel, ViewModelStore(Owner) and viewModelScope.
package androidx.lifecycle

import android.app.Application
import kotlinx.coroutines.CoroutineScope

/** Cancelled when the view model is cleared. */
val ViewModel.viewModelScope: CoroutineScope get() = scope()

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}

open class ViewModelStore {
    private val map = HashMap<String, ViewModel>()

    fun put(key: String, viewModel: ViewModel) {
        map.put(key, viewModel)?.clear()
    }

    operator fun get(key: String): ViewModel? = map[key]

    fun clear() {
        map.values.forEach { it.clear() }
        map.clear()
    }
}

interface ViewModelStoreOwner {
    val viewModelStore: ViewModelStore
}
