// Stands in for androidx.navigation.fragment (NavHostFragment, Fragment.findNavController, navArgs).
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.bravevan.myapplication.R

/**
 * Declared in a layout as `<fragment android:id android:name="androidx.navigation.fragment.NavHostFragment"
 * app:navGraph="@xml/..." app:defaultNavHost="true"/>`; its view holds the destinations. The default nav host pops
 * its back stack on back presses.
 */
open class NavHostFragment : Fragment() {
    private var graphResId = 0
    private var defaultNavHost = false

    lateinit var navController: NavController
        private set

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val a = context.obtainStyledAttributes(attrs, R.styleable.NavHostFragment)
        graphResId = a.getResourceId(R.styleable.NavHostFragment_navGraph, 0)
        defaultNavHost = a.getBoolean(R.styleable.NavHostFragment_defaultNavHost, false)
        a.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is built afresh on each onCreate and starts at the start destination; the
        // library restores its back stack from saved state.
        navController = NavController(this, graphResId)
        if (defaultNavHost) requireActivity().onBackPressedDispatcher.addCallback(this, navController.backCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = this@NavHostFragment.id
            setTag(R.id.nav_controller_view_tag, navController)
        }
}

fun Fragment.findNavController(): NavController {
    var fragment: android.app.Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) return fragment.navController
        fragment = fragment.parentFragment
    }
    return requireView().findNavController()
}

/** Reads the arguments through the generated `Args.fromBundle`. */
inline fun <reified Args : NavArgs> Fragment.navArgs(): Lazy<Args> = lazy(LazyThreadSafetyMode.NONE) {
    // Null arguments are passed on to fromBundle here; the library throws IllegalStateException
    // first.
    Args::class.java.getMethod("fromBundle", Bundle::class.java).invoke(null, arguments) as Args
}
