// Stands in for Material's SwitchMaterial: the framework Switch.
package com.google.android.material.switchmaterial

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

open class SwitchMaterial @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
