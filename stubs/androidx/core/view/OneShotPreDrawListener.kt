// Stands in for androidx.core.view's OneShotPreDrawListener and GravityCompat.
package androidx.core.view

import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver

class OneShotPreDrawListener private constructor(private val view: View, private val runnable: Runnable) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        removeListener()
        runnable.run()
        return true
    }

    fun removeListener() = view.viewTreeObserver.removeOnPreDrawListener(this)

    companion object {
        @JvmStatic
        fun add(view: View, runnable: Runnable) =
            OneShotPreDrawListener(view, runnable).also { view.viewTreeObserver.addOnPreDrawListener(it) }
    }
}

object GravityCompat {
    const val START = Gravity.START
    const val END = Gravity.END
}
