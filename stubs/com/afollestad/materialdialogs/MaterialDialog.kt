// Stands in for afollestad Material Dialogs v3: the same builder calls on a platform AlertDialog.
package com.afollestad.materialdialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

typealias DialogCallback = (MaterialDialog) -> Unit

class MaterialDialog(windowContext: Context) : AlertDialog(windowContext) {
    private fun label(res: Int?, text: CharSequence?) = text ?: context.getString(res!!)

    fun title(res: Int? = null, text: CharSequence? = null) = apply { setTitle(label(res, text)) }

    fun message(res: Int? = null, text: CharSequence? = null) = apply { setMessage(label(res, text)) }

    fun cancelable(cancelable: Boolean) = apply { setCancelable(cancelable) }

    fun negativeButton(res: Int? = null, text: CharSequence? = null, click: DialogCallback? = null) =
        button(DialogInterface.BUTTON_NEGATIVE, label(res, text), click)

    private fun button(which: Int, text: CharSequence, click: DialogCallback?) =
        apply { setButton(which, text) { _, _ -> click?.invoke(this) } }
}
