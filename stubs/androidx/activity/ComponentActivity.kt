// Stands in for androidx.activity (ComponentActivity, OnBackPressedDispatcher, OnBackPressedCallback) on the platform Activity.
package androidx.activity

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore by lazy { lastNonConfigurationInstance as? ViewModelStore ?: ViewModelStore() }

    @Suppress("DEPRECATION")
    val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()

    override fun onRetainNonConfigurationInstance(): Any = viewModelStore

    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also { registry.handleLifecycleEvent(Event.ON_CREATE) }
    override fun onStart() = super.onStart().also { registry.handleLifecycleEvent(Event.ON_START) }
    override fun onResume() = super.onResume().also { registry.handleLifecycleEvent(Event.ON_RESUME) }
    override fun onPause() = registry.handleLifecycleEvent(Event.ON_PAUSE).also { super.onPause() }
    override fun onStop() = registry.handleLifecycleEvent(Event.ON_STOP).also { super.onStop() }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Event.ON_DESTROY)
        if (!isChangingConfigurations) viewModelStore.clear()
        super.onDestroy()
    }
}

/**
 * Unlike AndroidX, this callback has no remove(), and the dispatcher takes a callback only with an
 * owner, so it leaves only when that owner is destroyed.
 */
abstract class OnBackPressedCallback(enabled: Boolean) {
    var isEnabled = enabled

    abstract fun handleOnBackPressed()
}

/** The last added enabled callback handles a back press; with none, the fallback runs. */
class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayList<OnBackPressedCallback>()

    /** The callback is removed when [owner] is destroyed. */
    fun addCallback(owner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback) {
        // AndroidX counts a callback only while its owner is started; here it handles presses from
        // this call until ON_DESTROY.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        callbacks += onBackPressedCallback
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Event.ON_DESTROY) callbacks -= onBackPressedCallback })
    }

    fun onBackPressed() {
        callbacks.lastOrNull { it.isEnabled }?.handleOnBackPressed() ?: fallbackOnBackPressed?.run()
    }
}
