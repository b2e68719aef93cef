/*
 * Keeps a list of StoryItemEntity in a Room text column as a JSON array and decodes it back. Both
 * methods share one reflective Moshi adapter.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.topstories.StoryItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class StoryItemsConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * Building the type with its element class makes each array item decode as StoryItemEntity.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, StoryItemEntity::class.java)
    private val adapter: JsonAdapter<List<StoryItemEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(storyItems: List<StoryItemEntity>?): String {
        // A null list is stored as the text null and an empty list as [], and both read back
        // unchanged.
        return adapter.toJson(storyItems)
    }

    @TypeConverter
    fun fromString(storyItems: String): List<StoryItemEntity>? {
        return adapter.fromJson(storyItems)
    }
}
