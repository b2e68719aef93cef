// Stands in for Material Dialogs' customView extension: the dialog shows the inflated layout.
package com.afollestad.materialdialogs.customview

import android.view.LayoutInflater
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.customView(viewRes: Int) = apply {
    setView(LayoutInflater.from(context).inflate(viewRes, null))
}
