/*
 * Lets Room keep a list of TopicsEntity as one JSON text column. It uses a single Moshi adapter,
 * built once per converter with the Kotlin reflection factory.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.taxonomy.TopicsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class TopicsItemsConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, TopicsEntity::class.java)
    private val adapter: JsonAdapter<List<TopicsEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(topics: List<TopicsEntity>?): String {
        return adapter.toJson(topics)
    }

    @TypeConverter
    fun fromString(topics: String?): List<TopicsEntity>? {
        // A NULL column yields null without parsing, while text that is not such a JSON list makes
        // fromJson throw.
        return topics?.let { adapter.fromJson(it) }
    }
}
