/*
 * Stores a list of strings as a JSON array in a Room text column and decodes it back.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class StringListConverter {
    @TypeConverter
    fun fromList(data: List<String>?): String = moshiAdapter.toJson(data)

    @TypeConverter
    fun fromString(data: String): List<String>? = moshiAdapter.fromJson(data)

    /**
     * Built lazily on the first conversion. Strings need only Moshi's built-in adapters, so no
     * Kotlin reflection factory is added.
     */
    private val moshiAdapter: JsonAdapter<List<String>> by lazy {
        Moshi.Builder().build()
            .adapter(Types.newParameterizedType(List::class.java, String::class.java))
    }
}
