/*
 * Converts between JSON objects and RemoteCampaignItem values. Nested bullets, the campaign, both
 * buttons and the type are delegated to adapters obtained from Moshi for those types, so their
 * rules come from those adapters. fromJson tracks in a bitmask which of nine keys were seen. If
 * any key is missing, it calls the default-argument constructor so that absent properties take
 * RemoteCampaignItem's defaults. toJson writes all nine keys. Index n of options is handled by
 * branch n and clears bit 1 shl n, so the three must stay aligned.
 */
package com.bravevan.firebase.campaign.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteCampaignItemJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteCampaignItem>() {
    /**
     * selectName maps each key to its position here, or to -1 if it is not listed; keys are
     * snake_case, and the properties they fill are camelCase.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "bullets", "campaign", "primary_button", "primary_image_url", "primary_text",
            "secondary_button", "secondary_image_url", "secondary_text", "type"
        )

    /**
     * Decodes a JSON array element by element with Moshi's RemoteBullet adapter; a JSON null for
     * the whole key yields a null list.
     */
    private val nullableListOfRemoteBulletAdapter: JsonAdapter<List<RemoteBullet>?> =
        moshi.adapter<List<RemoteBullet>?>(
            Types.newParameterizedType(List::class.java, RemoteBullet::class.java), emptySet(),
            "bullets"
        )

    private val nullableCampaignAdapter: JsonAdapter<Campaign?> = moshi.adapter<Campaign?>(
        Campaign::class.java, emptySet(), "campaign"
    )

    /**
     * One instance serves both primary_button and secondary_button.
     */
    private val nullableAryButtonAdapter: JsonAdapter<AryButton?> = moshi.adapter<AryButton?>(
        AryButton::class.java, emptySet(), "primaryButton"
    )

    /**
     * One instance serves all four string keys: the two image URLs and the two texts.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "primaryImageURL"
    )

    private val nullableTypeAdapter: JsonAdapter<Type?> = moshi.adapter<Type?>(
        Type::class.java, emptySet(), "type"
    )

    @Volatile
    private var constructorRef: Constructor<RemoteCampaignItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RemoteCampaignItem)"

    override fun fromJson(reader: JsonReader): RemoteCampaignItem {
        var bullets: List<RemoteBullet>? = null
        var campaign: Campaign? = null
        var primaryButton: AryButton? = null
        var primaryImageURL: String? = null
        var primaryText: String? = null
        var secondaryButton: AryButton? = null
        var secondaryImageURL: String? = null
        var secondaryText: String? = null
        var type: Type? = null
        // All bits start set, and each key read clears one bit; an explicit JSON null still clears
        // it, so the property becomes null rather than its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bullets = nullableListOfRemoteBulletAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // The nested campaign object is read in full by the delegated adapter before
                    // the loop moves to the next key.
                    campaign = nullableCampaignAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    primaryButton = nullableAryButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    primaryImageURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    primaryText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    secondaryButton = nullableAryButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    secondaryImageURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    secondaryText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so both name and value are
                    // skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared, meaning all nine keys were seen; for example, with
        // only "campaign" and "type" the mask is -1 - 2 - 256 = -259, which takes the reflective
        // path.
        if (mask0 == -512) {
            return RemoteCampaignItem(
                bullets = bullets,
                campaign = campaign,
                primaryButton = primaryButton,
                primaryImageURL = primaryImageURL,
                primaryText = primaryText,
                secondaryButton = secondaryButton,
                secondaryImageURL = secondaryImageURL,
                secondaryText = secondaryText,
                type = type
            )
        } else {
            // Parameter types must follow RemoteCampaignItem's constructor order, then the int
            // mask and the marker; MutableList::class.java is java.util.List, which matches the
            // List property, and any change in the properties must be repeated here or the lookup
            // throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef =
                this.constructorRef ?:
                        RemoteCampaignItem::class.java.getDeclaredConstructor(
                            MutableList::class.java,
                            Campaign::class.java,
                            AryButton::class.java,
                            String::class.java,
                            String::class.java,
                            AryButton::class.java,
                            String::class.java,
                            String::class.java,
                            Type::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The mask marks which arguments are replaced with defaults, and the trailing null
            // fills the marker parameter.
            return localConstructorRef.newInstance(
                bullets,
                campaign,
                primaryButton,
                primaryImageURL,
                primaryText,
                secondaryButton,
                secondaryImageURL,
                secondaryText,
                type,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RemoteCampaignItem?) {
        // A null item is rejected here; callers that need to write null must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, and each value, null or not, goes through
        // its nullable adapter.
        writer.name("bullets")
        nullableListOfRemoteBulletAdapter.toJson(writer, value_.bullets)
        writer.name("campaign")
        nullableCampaignAdapter.toJson(writer, value_.campaign)
        writer.name("primary_button")
        nullableAryButtonAdapter.toJson(writer, value_.primaryButton)
        writer.name("primary_image_url")
        nullableStringAdapter.toJson(writer, value_.primaryImageURL)
        writer.name("primary_text")
        nullableStringAdapter.toJson(writer, value_.primaryText)
        writer.name("secondary_button")
        nullableAryButtonAdapter.toJson(writer, value_.secondaryButton)
        writer.name("secondary_image_url")
        nullableStringAdapter.toJson(writer, value_.secondaryImageURL)
        writer.name("secondary_text")
        nullableStringAdapter.toJson(writer, value_.secondaryText)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
