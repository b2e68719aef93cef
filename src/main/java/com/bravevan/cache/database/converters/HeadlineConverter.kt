/*
 * Serialises one StoryHeadline to JSON for a Room column and parses it back. Both methods share a
 * single Moshi adapter that handles the Kotlin class by reflection.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.model.StoryHeadline
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class HeadlineConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val adapter: JsonAdapter<StoryHeadline?> =
        moshi.adapter(StoryHeadline::class.java)

    @TypeConverter
    fun fromList(headline: StoryHeadline?): String? {
        return adapter.toJson(headline)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromString(headline: String?): StoryHeadline? {
        // Null input returns null before parsing. Malformed JSON throws an IOException instead.
        if (headline == null) return null
        return adapter.fromJson(headline)
    }
}
