/*
 * Serialises a single StoryItemEntity to a JSON object string for a Room column and parses it back
 * with the same Moshi adapter.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.topstories.StoryItemEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class StoryItemConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The adapter is typed non-null, yet it still writes a null entity as the text null and reads
     * that text back as null.
     */
    private val adapter: JsonAdapter<StoryItemEntity> =
        moshi.adapter(StoryItemEntity::class.java)

    @TypeConverter
    fun fromList(storyItem: StoryItemEntity?): String {
        return adapter.toJson(storyItem)
    }

    @TypeConverter
    fun fromString(storyItem: String): StoryItemEntity? {
        // Malformed JSON throws rather than returning null.
        return adapter.fromJson(storyItem)
    }
}
