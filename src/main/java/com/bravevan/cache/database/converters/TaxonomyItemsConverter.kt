/*
 * Stores a single TaxonomyEntity as a JSON object string in a Room column and rebuilds it on read.
 * One reflective Moshi adapter serves both methods.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.taxonomy.TaxonomyEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException

class TaxonomyItemsConverter {

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val adapter: JsonAdapter<TaxonomyEntity?> =
        moshi.adapter(TaxonomyEntity::class.java)

    @TypeConverter
    fun fromList(taxonomyEntity: TaxonomyEntity?): String? {
        return adapter.toJson(taxonomyEntity)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromString(taxonomyEntity: String?): TaxonomyEntity? {
        // A null column value returns null without parsing. The text null written for a null
        // entity also decodes to null.
        if (taxonomyEntity == null) return null
        return adapter.fromJson(taxonomyEntity)
    }
}
