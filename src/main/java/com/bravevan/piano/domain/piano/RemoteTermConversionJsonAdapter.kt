/*
 * Reads the whole response into a map, then builds RemoteTermConversionSuccess with its
 * conversions when code is 0 and RemoteTermConversionError with the code and message otherwise;
 * writing is not supported.
 */
package com.bravevan.piano.domain.piano

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Picks the RemoteTermConversion kind from the response "code".
 */
class RemoteTermConversionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTermConversion>() {
    private val conversionsAdapter: JsonAdapter<List<RemoteConversion>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemoteConversion::class.java))

    override fun fromJson(reader: JsonReader): RemoteTermConversion {
        val json = reader.readJsonValue() as Map<*, *>
        // A missing or non-numeric code becomes null, which takes the error branch.
        val code = (json["code"] as? Number)?.toInt()
        // A success with no conversions field gets an empty list.
        return if (code == 0) RemoteTermConversionSuccess(conversionsAdapter.fromJsonValue(json["conversions"]).orEmpty())
        else RemoteTermConversionError(code, json["message"] as? String)
    }

    override fun toJson(writer: JsonWriter, value: RemoteTermConversion?) = throw UnsupportedOperationException()
}
