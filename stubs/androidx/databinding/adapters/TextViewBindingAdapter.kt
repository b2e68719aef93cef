// Stands in for androidx.databinding.adapters.TextViewBindingAdapter.
package androidx.databinding.adapters

import android.text.TextUtils
import android.widget.TextView

object TextViewBindingAdapter {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        if (!TextUtils.equals(view.text, text ?: "")) view.text = text
    }
}
