// Stands in for Tapadoo's Alerter: a title and text banner on top of the activity, gone after 3 s unless infinite.
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

class Alerter private constructor(private val activity: Activity) {
    private var title: CharSequence? = null
    private var text: CharSequence? = null
    private var infinite = false

    fun setTitle(titleId: Int) = setTitle(activity.getString(titleId))
    fun setTitle(title: CharSequence) = apply { this.title = title }
    fun setText(textId: Int) = setText(activity.getString(textId))
    fun setText(text: CharSequence) = apply { this.text = text }
    fun enableInfiniteDuration(infiniteDuration: Boolean) = apply { infinite = infiniteDuration }

    /**
     * Returns nothing, whereas the real show() returns the alert view; this banner also has no
     * icon or animation.
     */
    fun show() {
        val decor = activity.window.decorView as ViewGroup
        decor.findViewWithTag<LinearLayout>(TAG)?.let(decor::removeView)
        val alert = LinearLayout(activity).apply {
            tag = TAG
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFF303F9F.toInt())
            setPadding(48, 96, 48, 48)
            listOf(title, text).forEachIndexed { i, s ->
                if (s != null) addView(TextView(activity).apply {
                    this.text = s
                    setTextColor(0xFFFFFFFF.toInt())
                    if (i == 0) setTypeface(typeface, Typeface.BOLD)
                })
            }
            setOnClickListener { decor.removeView(this) }
        }
        decor.addView(alert, FrameLayout.LayoutParams(-1, -2, Gravity.TOP))
        if (!infinite) alert.postDelayed({ decor.removeView(alert) }, 3000)
    }

    companion object {
        private const val TAG = "alerter"

        @JvmStatic
        fun create(activity: Activity) = Alerter(activity)
    }
}
