// Stands in for Material's BottomSheetDialogFragment: a DialogFragment with an untitled dialog.
package com.google.android.material.bottomsheet

import androidx.fragment.app.DialogFragment

open class BottomSheetDialogFragment : DialogFragment() {
    init {
        setStyle(STYLE_NO_TITLE, 0)
    }
}
