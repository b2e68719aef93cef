/*
 * Parcelable holder of one mutable basic text field that defaults to empty.
 */
package com.bravevan.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoryDescription(
    var basic: String = ""
) : Parcelable
