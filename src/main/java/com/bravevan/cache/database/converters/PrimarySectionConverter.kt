/*
 * Maps a single PrimarySectionEntity to and from a JSON object string so that Room can hold it in
 * one column. One reflective Moshi adapter serves both directions.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.taxonomy.PrimarySectionEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class PrimarySectionConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val adapter: JsonAdapter<PrimarySectionEntity?> =
        moshi.adapter(PrimarySectionEntity::class.java)

    @TypeConverter
    fun fromList(primarySection: PrimarySectionEntity?): String? {
        return adapter.toJson(primarySection)
    }

    @TypeConverter
    fun fromString(primarySection: String?): PrimarySectionEntity? {
        // A null column value short-circuits to null. Any other text goes to the adapter, which
        // throws on malformed JSON.
        if (primarySection == null) return null
        return adapter.fromJson(primarySection)
    }
}
