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
    fun fromList(storyItems: List<TopicsEntity>?): String {
        return adapter.toJson(storyItems)
    }

    @TypeConverter
    fun fromString(storyItems: String?): List<TopicsEntity>? {
        return storyItems?.let { adapter.fromJson(it) }
    }
}
