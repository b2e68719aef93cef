// Stands in for androidx.core's SharedPreferences.edit {} extension.
package androidx.core.content

import android.content.SharedPreferences

/**
 * No commit option, unlike AndroidX.
 */
inline fun SharedPreferences.edit(action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    editor.apply()
}
