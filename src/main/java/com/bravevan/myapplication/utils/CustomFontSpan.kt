/*
 * A StyleSpan subclass that adds no behaviour of its own.
 */
package com.bravevan.myapplication.utils

import android.text.style.StyleSpan

/**
 * style is a Typeface constant, such as Typeface.BOLD, passed through unchanged.
 */
class CustomFontSpan(style: Int) : StyleSpan(style)
