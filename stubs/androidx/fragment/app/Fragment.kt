// Stands in for androidx.fragment.app (Fragment, DialogFragment, FragmentActivity, FragmentManager) on the platform fragments.
package androidx.fragment.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

typealias FragmentManager = android.app.FragmentManager

/**
 * On the platform DialogFragment so that [DialogFragment] can stay a Fragment; a plain fragment never shows a dialog.
 * The view lifecycle runs from onCreateView to onDestroyView.
 */
open class Fragment : android.app.DialogFragment(), LifecycleOwner, ViewModelStoreOwner {
    private class ViewLifecycleOwner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry
    override val viewModelStore = ViewModelStore()
    private var viewOwner: ViewLifecycleOwner? = null
    private var hasMenu = false

    val viewLifecycleOwner: LifecycleOwner
        get() = viewOwner ?: throw IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null")

    fun requireActivity() = activity as? FragmentActivity ?: throw IllegalStateException("Fragment $this not attached to an activity.")

    fun requireContext(): Context = context ?: throw IllegalStateException("Fragment $this not attached to a context.")

    fun requireView(): View = view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this !is DialogFragment) showsDialog = false
        registry.handleLifecycleEvent(Event.ON_CREATE)
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        if (viewOwner == null) viewOwner = ViewLifecycleOwner()
        return super.onGetLayoutInflater(savedInstanceState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) = super.onViewStateRestored(savedInstanceState).also { viewEvent(Event.ON_CREATE) }
    override fun onStart() = super.onStart().also { event(Event.ON_START) }
    override fun onResume() = super.onResume().also { event(Event.ON_RESUME) }
    override fun onPause() = event(Event.ON_PAUSE).also { super.onPause() }
    override fun onStop() = event(Event.ON_STOP).also { super.onStop() }

    override fun setHasOptionsMenu(hasMenu: Boolean) {
        this.hasMenu = hasMenu
        super.setHasOptionsMenu(hasMenu)
    }

    /** As in AndroidX, the options menu drops this fragment's items when it, or the fragment holding it, goes away. */
    override fun onDestroyView() {
        viewOwner?.lifecycle?.currentState = Lifecycle.State.DESTROYED
        viewOwner = null
        super.onDestroyView()
        if (hasMenu) activity?.invalidateOptionsMenu()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Event.ON_DESTROY)
        // Cleared on every destroy, configuration changes included; AndroidX keeps a fragment's
        // store across them.
        viewModelStore.clear()
        super.onDestroy()
    }

    private fun viewEvent(event: Event) {
        if (view != null) viewOwner?.lifecycle?.handleLifecycleEvent(event)
    }

    /** The view follows the fragment up after it and down before it. */
    private fun event(event: Event) {
        if (event.targetState > registry.currentState) registry.handleLifecycleEvent(event)
        viewEvent(event)
        registry.handleLifecycleEvent(event)
    }
}

/** Shown as a dialog when added without a container (show()), as a plain fragment when added to one. */
open class DialogFragment : Fragment()

open class FragmentActivity : ComponentActivity() {
    val supportFragmentManager: FragmentManager get() = fragmentManager
}
