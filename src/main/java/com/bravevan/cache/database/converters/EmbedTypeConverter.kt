/*
 * Lets Room store an EmbedType as its constant name and read it back. Null stays null, and an
 * unknown name makes valueOf throw.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.model.EmbedType

class EmbedTypeConverter {
    @TypeConverter
    fun fromList(type: EmbedType?): String? = type?.name

    @TypeConverter
    fun fromString(value: String?): EmbedType? = value?.let { EmbedType.valueOf(it) }
}
