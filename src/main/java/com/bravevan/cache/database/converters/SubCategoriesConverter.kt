/*
 * Converts a list of CategoryEntity to a JSON array string for a Room column and back. Neither
 * side accepts or returns null, and both use one shared reflective Moshi adapter.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.CategoryEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType

class SubCategoriesConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * The element class is part of the List type, so each array item decodes as CategoryEntity.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, CategoryEntity::class.java)
    private val adapter: JsonAdapter<List<CategoryEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(subCategories: List<CategoryEntity>): String {
        // An empty list is stored as [], which reads back as an empty list.
        return adapter.toJson(subCategories)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromString(subCategories: String): List<CategoryEntity> {
        // The !! turns a stored text null into a NullPointerException, so the column must hold a
        // real array, such as [] when there are no entries.
        return adapter.fromJson(subCategories)!!
    }
}
