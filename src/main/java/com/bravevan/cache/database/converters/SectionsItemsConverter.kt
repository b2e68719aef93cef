/*
 * Stores a list of SectionsEntity as a JSON array string in a Room column and parses it back. Both
 * methods use one Moshi adapter, built once per converter instance.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.taxonomy.SectionsEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class SectionsItemsConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The parameterized List type tells Moshi which adapter to use for each element.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, SectionsEntity::class.java)
    private val adapter: JsonAdapter<List<SectionsEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(sections: List<SectionsEntity>?): String {
        // A null list becomes the text null and an empty list becomes [], so each round-trips to
        // its own value.
        return adapter.toJson(sections)
    }

    @TypeConverter
    fun fromString(sections: String): List<SectionsEntity>? {
        return adapter.fromJson(sections)
    }
}
