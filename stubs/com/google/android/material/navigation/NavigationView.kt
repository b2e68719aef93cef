// Stands in for Material's NavigationView: a FrameLayout holding the drawer's content.
package com.google.android.material.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class NavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
