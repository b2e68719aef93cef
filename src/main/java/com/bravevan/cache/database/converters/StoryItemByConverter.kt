/*
 * Lets Room store a list of StoryItemBy as one JSON array string and rebuild it on read. Both
 * methods share one reflective Moshi adapter built with the converter.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.model.StoryItemBy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class StoryItemByConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The element class must be part of the List type so that items decode as StoryItemBy.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, StoryItemBy::class.java)
    private val adapter: JsonAdapter<List<StoryItemBy>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(storyItems: List<StoryItemBy>?): String {
        return adapter.toJson(storyItems)
    }

    @TypeConverter
    fun fromString(storyItems: String): List<StoryItemBy>? {
        // The text [] yields an empty list, and the text null yields null.
        return adapter.fromJson(storyItems)
    }
}
