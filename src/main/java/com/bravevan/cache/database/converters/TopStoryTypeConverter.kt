/*
 * Lets Room store a TopStoryType as its constant name and read it back. Null stays null, and an
 * unknown name makes valueOf throw.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.model.TopStoryType

class TopStoryTypeConverter {
    @TypeConverter
    fun fromList(type: TopStoryType?): String? = type?.name

    @TypeConverter
    fun fromString(value: String?): TopStoryType? = value?.let { TopStoryType.valueOf(it) }
}
