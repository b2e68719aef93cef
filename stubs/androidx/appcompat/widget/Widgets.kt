// Stands in for androidx.appcompat.widget: the app-compat widgets as the plain framework widgets.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/**
 * Each class only passes its arguments on to the framework widget, with none of AppCompat's
 * tinting or backported attribute handling.
 */
open class AppCompatButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs)

open class AppCompatImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs)

open class AppCompatTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)

open class AppCompatEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs)

open class LinearLayoutCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)

open class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : android.widget.Toolbar(context, attrs)

open class SwitchCompat @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Switch(context, attrs)
