/*
 * Stores a single StoryDescription as a JSON object string in a Room column and rebuilds it on
 * read. One reflective Moshi adapter serves both methods.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.model.StoryDescription
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class DescriptionConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val adapter: JsonAdapter<StoryDescription?> =
        moshi.adapter(StoryDescription::class.java)

    @TypeConverter
    fun fromList(description: StoryDescription?): String? {
        return adapter.toJson(description)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromString(description: String?): StoryDescription? {
        // A null column value skips parsing. The text null, which is written for a null
        // description, also decodes to null.
        if (description == null) return null
        return adapter.fromJson(description)
    }
}
