// Stands in for Material's BottomSheetDialogFragment: a DialogFragment with an untitled dialog, full width at the bottom.
package com.google.android.material.bottomsheet

import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

open class BottomSheetDialogFragment : DialogFragment() {
    init {
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }
}
