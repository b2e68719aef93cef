/*
 * Turns one StoryAdditionalProperties into a JSON object string for Room storage and back again.
 * Both methods use a shared Moshi adapter that relies on Kotlin reflection.
 */
package com.bravevan.cache.database.converters

import androidx.room.TypeConverter
import com.bravevan.model.StoryAdditionalProperties
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class StoryAdditionalPropertiesConverter {
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val adapter: JsonAdapter<StoryAdditionalProperties?> =
        moshi.adapter(StoryAdditionalProperties::class.java)

    @TypeConverter
    fun fromList(additionalProperties: StoryAdditionalProperties?): String? {
        return adapter.toJson(additionalProperties)
    }

    @TypeConverter
    fun fromString(additionalProperties: String?): StoryAdditionalProperties? {
        // A null column value returns null without parsing. Malformed text makes the adapter
        // throw.
        if (additionalProperties == null) return null
        return adapter.fromJson(additionalProperties)
    }
}
