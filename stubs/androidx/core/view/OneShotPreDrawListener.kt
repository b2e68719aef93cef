// Stands in for androidx.core.view's OneShotPreDrawListener.
package androidx.core.view

import android.view.View
import android.view.ViewTreeObserver

/**
 * Unlike AndroidX, nothing removes this listener if the view detaches before drawing.
 */
class OneShotPreDrawListener private constructor(private val view: View, private val runnable: Runnable) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        runnable.run()
        return true
    }

    companion object {
        @JvmStatic
        fun add(view: View, runnable: Runnable) =
            OneShotPreDrawListener(view, runnable).also { view.viewTreeObserver.addOnPreDrawListener(it) }
    }
}
