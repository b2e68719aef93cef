/*
 * Converts between JSON objects and Campaign values through Moshi, using nullable field adapters
 * that are obtained once when the adapter is built. fromJson accepts keys in any order and records
 * in a bitmask which of the nine properties appeared. It then calls the plain constructor, or
 * Kotlin's default-argument constructor so that absent keys take Campaign's declared defaults.
 * toJson writes all nine keys in a fixed order. Index n of options is handled by branch n and
 * clears bit 1 shl n, so the key list, the branches and the mask bits must change together.
 */
package com.bravevan.firebase.campaign.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampaignJsonAdapter(moshi: Moshi) : JsonAdapter<Campaign>() {
    /**
     * selectName returns a key's position in this list, or -1 for any key not listed; snake_case
     * keys such as "reporting_id" map onto camelCase properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id", "impressions", "name", "percentage", "prerequisites", "reporting_id",
            "schema_version", "type", "version"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(), "id"
        )

    /**
     * Shared by impressions, percentage and schemaVersion, which are read as boxed Long so that a
     * JSON null can be held.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(
            Long::class.javaObjectType, emptySet(), "impressions"
        )

    private val nullableListOfPrerequisiteAdapter: JsonAdapter<List<Prerequisite>?> =
        moshi.adapter<List<Prerequisite>?>(
            Types.newParameterizedType(List::class.java, Prerequisite::class.java), emptySet(),
            "prerequisites"
        )

    private val nullableTypeAdapter: JsonAdapter<Type?> = moshi.adapter<Type?>(
        Type::class.java, emptySet(),
        "type"
    )

    @Volatile
    private var constructorRef: Constructor<Campaign>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Campaign)"

    override fun fromJson(reader: JsonReader): Campaign {
        var id: String? = null
        var impressions: Long? = null
        var name: String? = null
        var percentage: Long? = null
        var prerequisites: List<Prerequisite>? = null
        var reportingID: String? = null
        var schemaVersion: Long? = null
        var type: Type? = null
        var version: String? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // means that property was absent and takes its default; an explicit JSON null also clears
        // the bit, so null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    impressions = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    percentage = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    prerequisites = nullableListOfPrerequisiteAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    reportingID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    schemaVersion = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    version = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // selectName leaves an unrecognised name unconsumed, so both the name and its
                    // value are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with the low nine bits cleared is -512, so every key was present; for example, with
        // only "id" and "name" the mask is -1 - 1 - 4 = -6 and the reflective path runs instead.
        if (mask0 == -512) {
            return Campaign(
                id = id,
                impressions = impressions,
                name = name,
                percentage = percentage,
                prerequisites = prerequisites,
                reportingID = reportingID,
                schemaVersion = schemaVersion,
                type = type,
                version = version
            )
        } else {
            // These types must match Campaign's constructor parameters in order, followed by the
            // int mask and the marker; if Campaign's properties change without this list changing,
            // the lookup throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef =
                this.constructorRef ?:
                        Campaign::class.java.getDeclaredConstructor(
                            String::class.java,
                            Long::class.javaObjectType,
                            String::class.java,
                            Long::class.javaObjectType,
                            MutableList::class.java,
                            String::class.java,
                            Long::class.javaObjectType,
                            Type::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Arguments whose mask bit is still set are replaced by their defaults, and the
            // trailing null fills the marker parameter.
            return localConstructorRef.newInstance(
                id,
                impressions,
                name,
                percentage,
                prerequisites,
                reportingID,
                schemaVersion,
                type,
                version,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Campaign?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, in the same order as options, and null properties go to the
        // nullable adapters rather than being skipped here.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("impressions")
        nullableLongAdapter.toJson(writer, value_.impressions)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("percentage")
        nullableLongAdapter.toJson(writer, value_.percentage)
        writer.name("prerequisites")
        nullableListOfPrerequisiteAdapter.toJson(writer, value_.prerequisites)
        writer.name("reporting_id")
        nullableStringAdapter.toJson(writer, value_.reportingID)
        writer.name("schema_version")
        nullableLongAdapter.toJson(writer, value_.schemaVersion)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.name("version")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
