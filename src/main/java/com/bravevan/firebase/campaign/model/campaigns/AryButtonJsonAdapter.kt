/*
 * Converts AryButton to and from a JSON object with keys title and url through Moshi. fromJson
 * requires title, skips unknown keys and tracks in a bit mask whether url appeared, choosing the
 * plain constructor when it did and otherwise a cached reflective constructor that fills in the
 * default for url. toJson writes both keys and rejects a null value.
 */
package com.bravevan.firebase.campaign.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AryButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AryButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "url",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<AryButton>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AryButton").append(')') }

  override fun fromJson(reader: JsonReader): AryButton {
    var title: String? = null
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          // Clearing bit 1 records that url was present, even when its JSON value is null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this only when url was read, so the direct constructor needs no defaults.
    if (mask0 == 0xfffffffd.toInt()) {
      return AryButton(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          url = url
      )
    }
    // With url absent the mask is still -1; the defaults constructor takes it plus a marker, and
    // the lookup is stored for reuse.
    val localConstructor: Constructor<AryButton> = constructorRef ?:
        AryButton::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
    return localConstructor.newInstance(
        title ?: throw Util.missingProperty("title", "title", reader),
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AryButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
