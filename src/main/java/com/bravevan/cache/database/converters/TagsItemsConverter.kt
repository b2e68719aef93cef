/*
 * Lets Room store a list of TagsEntity in one text column as a JSON array and parse it back. Both
 * methods use one Moshi adapter created with the converter.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.taxonomy.TagsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class TagsItemsConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The parameterized List type makes each array item decode as TagsEntity.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, TagsEntity::class.java)
    private val adapter: JsonAdapter<List<TagsEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(tags: List<TagsEntity>?): String {
        return adapter.toJson(tags)
    }

    @TypeConverter
    fun fromString(tags: String): List<TagsEntity>? {
        // The text [] gives an empty list and the text null gives null. Malformed JSON throws.
        return adapter.fromJson(tags)
    }
}
