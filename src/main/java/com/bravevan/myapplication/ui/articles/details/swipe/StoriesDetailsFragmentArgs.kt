/*
 * Holds the three arguments of the stories details screen and moves them to and from a Bundle
 * under the keys "ids", "position" and "title"; toBundle and fromBundle must use the same keys.
 */
package com.bravevan.myapplication.ui.articles.details.swipe

import android.os.Bundle
import androidx.navigation.NavArgs

data class StoriesDetailsFragmentArgs(
  val ids: Array<String>,
  val position: Int,
  val title: String
) : NavArgs {
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putStringArray("ids", this.ids)
    __result.putInt("position", this.position)
    __result.putString("title", this.title)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StoriesDetailsFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(StoriesDetailsFragmentArgs::class.java.classLoader)
      val __ids : Array<String>?
      if (bundle.containsKey("ids")) {
        __ids = bundle.getStringArray("ids")
        if (__ids == null) {
          throw IllegalArgumentException("Argument \"ids\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"ids\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      if (bundle.containsKey("position")) {
        // The position is only checked for presence, so any Int passes, including a negative one
        // or one past the end of ids.
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return StoriesDetailsFragmentArgs(__ids, __position, __title)
    }
  }
}
