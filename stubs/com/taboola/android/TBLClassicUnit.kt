// Stands in for Taboola's recommendations widget: a full-width placeholder box for a Taboola slot.
package com.taboola.android

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.bravevan.stubs.ads.styleAsPlaceholder

class TBLClassicUnit(context: Context) : TextView(context) {
    init {
        styleAsPlaceholder(ViewGroup.LayoutParams.MATCH_PARENT, 250)
        text = "Recommended by Taboola"
    }
}
