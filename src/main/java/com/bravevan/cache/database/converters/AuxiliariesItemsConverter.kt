/*
 * Lets Room keep a list of AuxiliariesEntity in one text column by writing it as a JSON array and
 * parsing it back. Both methods share one Moshi adapter, built when the converter is created.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.taxonomy.AuxiliariesEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType

class AuxiliariesItemsConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The List type is built with its element class so that Moshi decodes each array item as
     * AuxiliariesEntity.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, AuxiliariesEntity::class.java)
    private val adapter: JsonAdapter<List<AuxiliariesEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(auxiliaries: List<AuxiliariesEntity>?): String {
        // A null list is written as the text null, and an empty list is written as [].
        return adapter.toJson(auxiliaries)
    }

    @TypeConverter
    fun fromString(auxiliaries: String): List<AuxiliariesEntity>? {
        return adapter.fromJson(auxiliaries)
    }
}
