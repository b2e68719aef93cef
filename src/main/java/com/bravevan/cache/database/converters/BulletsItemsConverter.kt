/*
 * Converts a list of BulletEntity to a JSON array string for a Room column and back. Both
 * directions reuse one reflective Moshi adapter, created with the converter.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.cache.database.entities.campaign.BulletEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.IOException
import java.lang.reflect.ParameterizedType

class BulletsItemsConverter {
    /**
     * KotlinJsonAdapterFactory lets Moshi map the Kotlin entity class by reflection, including its
     * constructor default values.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, BulletEntity::class.java)
    private val adapter: JsonAdapter<List<BulletEntity>> =
        moshi.adapter(type)

    @TypeConverter
    fun fromList(bullets: List<BulletEntity>?): String {
        return adapter.toJson(bullets)
    }

    @TypeConverter
    @Throws(IOException::class)
    fun fromString(bullets: String): List<BulletEntity>? {
        // Malformed JSON throws instead of yielding null. Only the stored text null gives back a
        // null list.
        return adapter.fromJson(bullets)
    }
}
