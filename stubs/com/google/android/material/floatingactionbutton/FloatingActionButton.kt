// Stands in for Material's FloatingActionButton: an ImageButton that show() and hide() make visible or gone.
package com.google.android.material.floatingactionbutton

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

open class FloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageButton(context, attrs) {
    /**
     * Shown at once; the library animates.
     */
    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
