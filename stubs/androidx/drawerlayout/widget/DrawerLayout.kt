// Stands in for androidx.drawerlayout's DrawerLayout: a FrameLayout whose start/end-gravity children are drawers, shown only while open.
package androidx.drawerlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

open class DrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // Drawers are hidden, not slid off screen, so opening and closing show no animation or
        // scrim.
        if (isDrawer(child)) child.visibility = GONE
    }

    fun openDrawer(gravity: Int) {
        // With no drawer on that side nothing happens, where DrawerLayout throws
        // IllegalArgumentException; closeDrawer behaves the same.
        findDrawer(gravity)?.let(::openDrawer)
    }

    fun openDrawer(drawerView: View) {
        drawerView.visibility = VISIBLE
        drawerView.bringToFront()
    }

    fun closeDrawer(gravity: Int) {
        findDrawer(gravity)?.let(::closeDrawer)
    }

    fun closeDrawer(drawerView: View) {
        drawerView.visibility = GONE
    }

    fun isDrawerOpen(gravity: Int) = findDrawer(gravity)?.let(::isDrawerOpen) ?: false

    fun isDrawerOpen(drawer: View) = drawer.visibility == VISIBLE

    private fun side(gravity: Int) = Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK

    private fun side(child: View) = side((child.layoutParams as? LayoutParams)?.gravity ?: Gravity.NO_GRAVITY)

    private fun isDrawer(child: View) = side(child).let { it == Gravity.LEFT || it == Gravity.RIGHT }

    private fun findDrawer(gravity: Int) =
        (0 until childCount).map(::getChildAt).firstOrNull { isDrawer(it) && side(it) == side(gravity) }
}
