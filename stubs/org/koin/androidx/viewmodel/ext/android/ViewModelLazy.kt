// Stands in for koin-android's viewModel()/activityViewModel(): Koin view models kept in the activity's or fragment's ViewModelStore.
package org.koin.androidx.viewmodel.ext.android

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** For activities and fragments: the view model lives as long as they do; [parameters] are used when it is created. */
inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(this, T::class, qualifier, parameters) }

/** The host activity's view model, shared with the activity and its other fragments. */
inline fun <reified T : ViewModel> Fragment.activityViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(requireActivity(), T::class, qualifier, parameters) }

@PublishedApi
internal fun <T : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): T {
    val key = qualifier?.value ?: clazz.java.name
    // A stored instance of another class under this key ends in a ClassCastException;
    // ViewModelProvider would replace it.
    @Suppress("UNCHECKED_CAST")
    return owner.viewModelStore[key] as T? ?: GlobalContext.get().get<T>(clazz, qualifier, parameters)
        .also { owner.viewModelStore.put(key, it) }
}
