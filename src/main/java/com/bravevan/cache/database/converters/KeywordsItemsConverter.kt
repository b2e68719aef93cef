/*
 * Lets Room keep a list of KeywordsEntity in one text column as a JSON array, and decodes it on
 * read with the same Moshi adapter.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.taxonomy.KeywordsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class KeywordsItemsConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The element class is given explicitly, so array items decode as KeywordsEntity and not as
     * generic maps.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, KeywordsEntity::class.java)
    private val adapter: JsonAdapter<List<KeywordsEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(keywords: List<KeywordsEntity>?): String {
        return adapter.toJson(keywords)
    }

    @TypeConverter
    fun fromString(keywords: String): List<KeywordsEntity>? {
        // An empty array [] gives an empty list, and the text null gives null.
        return adapter.fromJson(keywords)
    }
}
