// Stand-in helper: the look of the ad placeholders (PubMatic banner, Taboola unit): a grey box with dark centred text.
package com.bravevan.stubs.ads

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/** Sizes in dp; a negative size (MATCH_PARENT, WRAP_CONTENT) is kept as is. */
fun TextView.styleAsPlaceholder(widthDp: Int, heightDp: Int) {
    val density = resources.displayMetrics.density
    fun px(dp: Int) = if (dp < 0) dp else (dp * density).toInt()
    layoutParams = ViewGroup.LayoutParams(px(widthDp), px(heightDp))
    gravity = Gravity.CENTER
    setBackgroundColor(0xFFE0E0E0.toInt())
    setTextColor(0xFF424242.toInt())
}
