package com.bravevan.myapplication.utils

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

/**
 * This is an ARGB colour int. toInt keeps the bit pattern of the Long literal.
 */
private const val IMAGE_PLACEHOLDER = 0xFF9E9E9E.toInt()

/**
 * Images are neither fetched nor drawn: a slot with a URL shows a plain placeholder, one without
 * shows nothing.
 */
@BindingAdapter("imageUrl")
fun imageUrl(view: ImageView, url: String?) {
    // A null url clears the image.
    view.setImageDrawable(url?.let { ColorDrawable(IMAGE_PLACEHOLDER) })
}

/** "width:height" of an image placed in a ConstraintLayout. */
@BindingAdapter("aspectRatio")
fun aspectRatio(view: ImageView, ratio: String?) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = ratio
    // The new ratio only takes effect after a layout pass.
    view.requestLayout()
}

/** The bottom padding in dp. */
@BindingAdapter("paddingBottom")
fun paddingBottom(view: ImageView, padding: Float) {
    // The value is converted from dp to px, e.g. 8 dp at density 2.0 gives 16 px. toInt truncates.
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, (padding * view.resources.displayMetrics.density).toInt())
}
