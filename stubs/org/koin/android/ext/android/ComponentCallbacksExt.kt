// Stands in for koin-android's org.koin.android.ext.android.inject: Koin lookups from activities, fragments and other Android components.
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * This always resolves from the global root scope; koin-android would use an
 * AndroidScopeComponent's own scope.
 */
inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED,
    noinline parameters: ParametersDefinition? = null
): Lazy<T> = lazy(mode) { GlobalContext.get().get<T>(qualifier, parameters) }
