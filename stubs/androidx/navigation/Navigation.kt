// Stands in for androidx.navigation: directions, and a NavController that reads a navigation graph from res/xml and swaps fragments in its NavHostFragment.
package androidx.navigation

import android.app.Activity
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.NavHostFragment
import com.bravevan.myapplication.R
import org.xmlpull.v1.XmlPullParser
import java.io.Serializable

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}

data class ActionOnlyNavDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle get() = Bundle()
}

interface NavArgs

/** A `<fragment>` or `<dialog>` of the graph. */
class NavDestination internal constructor(val id: Int, val label: CharSequence?, internal val className: String?, internal val isDialog: Boolean) {
    internal val actions = HashMap<Int, NavAction>()
    internal val defaultArguments = Bundle()

    override fun toString() = "Destination(${label ?: id})"
}

internal class NavAction(val destinationId: Int, val popUpTo: Int, val popUpToInclusive: Boolean)

/**
 * The back stack of the host's destinations: a fragment destination replaces the shown fragment (which is detached
 * and kept below it), a dialog destination is shown as a dialog over it.
 */
class NavController internal constructor(private val host: NavHostFragment, graphResId: Int) {
    private class Entry(val destination: NavDestination, val fragment: Fragment)

    private val destinations = HashMap<Int, NavDestination>()
    private val globalActions = HashMap<Int, NavAction>()
    private val backStack = ArrayList<Entry>()
    internal val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    val currentDestination: NavDestination? get() = backStack.lastOrNull()?.destination

    init {
        navigate(readGraph(graphResId))
    }

    /** Returns the start destination. */
    private fun readGraph(graphResId: Int): Int {
        val parser = host.resources.getXml(graphResId)
        var startId = 0
        var destination: NavDestination? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            val a = host.resources.obtainAttributes(parser, R.styleable.Navigation)
            val id = a.getResourceId(R.styleable.Navigation_android_id, 0)
            when {
                parser.depth == 1 -> startId = a.getResourceId(R.styleable.Navigation_startDestination, 0)
                parser.name == "action" -> (if (parser.depth == 2) globalActions else destination!!.actions)[id] = NavAction(
                    a.getResourceId(R.styleable.Navigation_destination, 0),
                    a.getResourceId(R.styleable.Navigation_popUpTo, 0),
                    a.getBoolean(R.styleable.Navigation_popUpToInclusive, false)
                )
                parser.name == "argument" -> if (parser.depth == 3) destination!!.defaultArguments.putDefault(a)
                parser.depth == 2 -> destination = NavDestination(
                    id, a.getText(R.styleable.Navigation_android_label), a.getString(R.styleable.Navigation_android_name),
                    parser.name == "dialog"
                ).also { destinations[id] = it }
            }
            a.recycle()
        }
        parser.close()
        return startId
    }

    private fun Bundle.putDefault(a: TypedArray) {
        val name = a.getString(R.styleable.Navigation_android_name)
        val text = a.peekValue(R.styleable.Navigation_android_defaultValue)?.coerceToString()?.toString() ?: return
        // Only integer, boolean, string and enum types are handled; any other argType, such as
        // float or long, is looked up with Class.forName as an enum class, whereas the library
        // supports those types directly.
        when (val type = a.getString(R.styleable.Navigation_argType)) {
            "integer" -> putInt(name, text.toInt())
            "boolean" -> putBoolean(name, text.toBoolean())
            null, "string" -> putString(name, text)
            else -> putSerializable(name, Class.forName(type).enumConstants?.first { (it as Enum<*>).name == text } as Serializable?)
        }
    }

    fun navigate(directions: NavDirections) = navigate(directions.actionId, directions.arguments)

    /** [resId] is an action of the current destination, a global action or a destination. */
    @JvmOverloads
    fun navigate(resId: Int, args: Bundle? = null) {
        // No NavOptions are taken, and the XML's launchSingleTop and animation settings are
        // ignored, unlike in the library.
        val action = currentDestination?.actions?.get(resId) ?: globalActions[resId]
        val destinationId = action?.destinationId ?: resId
        val destination = if (destinationId == 0) null else destinations[destinationId] ?: throw IllegalArgumentException(
            "Navigation action/destination ${host.resources.getResourceName(resId)} cannot be found from the current destination $currentDestination"
        )
        if (action != null && action.popUpTo != 0) popUpTo(action.popUpTo, action.popUpToInclusive)
        if (destination == null) return changed()
        if (!destination.isDialog) pop(backStack.takeLastWhile { it.destination.isDialog }.size)
        // The fragment is instantiated by reflection on a no-argument constructor, whereas the
        // library asks the FragmentManager's FragmentFactory.
        val fragment = Class.forName(destination.className!!).getDeclaredConstructor().newInstance() as Fragment
        fragment.arguments = Bundle(destination.defaultArguments).apply { args?.let(::putAll) }
        if (destination.isDialog) {
            (fragment as DialogFragment).show(host.childFragmentManager, null)
            fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && backStack.removeAll { it.fragment === fragment }) changed()
            })
        } else {
            host.childFragmentManager.beginTransaction().apply {
                topFragment()?.let(::detach)
                add(host.id, fragment)
            }.commit()
        }
        backStack += Entry(destination, fragment)
        changed()
    }

    fun popBackStack() = backStack.isNotEmpty().also {
        pop(minOf(1, backStack.size))
        changed()
    }

    fun popBackStack(destinationId: Int, inclusive: Boolean) = popUpTo(destinationId, inclusive).also { changed() }

    private fun popUpTo(destinationId: Int, inclusive: Boolean): Boolean {
        val index = backStack.indexOfLast { it.destination.id == destinationId }
        val count = backStack.size - index - if (inclusive) 0 else 1
        if (index < 0 || count == 0) return false
        pop(count)
        return true
    }

    private fun topFragment() = backStack.lastOrNull { !it.destination.isDialog }?.fragment

    private fun pop(count: Int) {
        if (count == 0) return
        val transaction = host.childFragmentManager.beginTransaction()
        val shown = topFragment()
        repeat(count) {
            val entry = backStack.removeAt(backStack.lastIndex)
            if (entry.destination.isDialog) (entry.fragment as DialogFragment).dismiss() else transaction.remove(entry.fragment)
        }
        topFragment()?.takeIf { it !== shown }?.let(transaction::attach)
        transaction.commit()
    }

    private fun changed() {
        backCallback.isEnabled = backStack.size > 1
    }
}

fun Activity.findNavController(viewId: Int): NavController =
    (findViewById<View>(viewId) ?: throw IllegalArgumentException("ID does not reference a View inside this Activity $this")).findNavController()

fun View.findNavController(): NavController {
    var view: View? = this
    while (view != null) {
        (view.getTag(R.id.nav_controller_view_tag) as? NavController)?.let { return it }
        view = view.parent as? View
    }
    throw IllegalStateException("View $this does not have a NavController set")
}
