/*
 * Converts between JSON objects and RemoteBullet values that have two required keys, "icon" and
 * "text"; reading fails unless both appear with non-null values, and unknown keys are ignored.
 */
package com.bravevan.firebase.campaign.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteBulletJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteBullet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "text")

    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(
        Icon::class.java, emptySet(),
        "icon"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "text"
    )

    override fun toString(): String = "GeneratedJsonAdapter(RemoteBullet)"

    override fun fromJson(reader: JsonReader): RemoteBullet {
        var icon: Icon? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails at once with unexpectedNull, naming the
                // property and the reader's current path.
                0 -> icon = iconAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("icon", "icon", reader)
                1 -> text = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // An unrecognised key is skipped, name and value, so extra fields in the
                    // payload do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is only detected here, after the whole object has been
        // consumed, and fails with missingProperty.
        return RemoteBullet(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteBullet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes both keys in the same order as options; a null icon or text cannot reach here
        // because both properties were filled when read.
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
