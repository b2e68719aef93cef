/*
 * Converts TroScreen to and from a JSON object whose keys are the snake_case names in options,
 * handing each value to a Moshi adapter for its type. fromJson reads keys in any order into local
 * variables and records in mask0 whether secondary_image_url appeared. It then builds the object
 * either with the plain constructor or, through reflection, with the synthetic defaults
 * constructor, which is cached in constructorRef after the first lookup. toJson writes the five
 * keys back in one fixed order.
 */
package com.bravevan.firebase.campaign.model.campaigns

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TroScreenJsonAdapter(moshi: Moshi) : JsonAdapter<TroScreen>() {

  /**
   * Gives the name shown in logs and error messages; 31 is only a size hint for the StringBuilder.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TroScreen").append(')')
   }

  /**
   * The key order sets the index that selectName returns below: primary_button is 0 and
   * secondary_text is 4, and any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "primary_button",
      "primary_image_url",
      "primary_text",
      "secondary_image_url",
      "secondary_text")

  private val aryButtonAdapter: JsonAdapter<AryButton> = moshi.adapter(AryButton::class.java,
      emptySet(), "primaryButton")

  /**
   * Shared by every non-null String property; it returns null for a JSON null, and each caller
   * turns that null into an unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "primaryImageURL")

  /**
   * Used only for secondary_image_url, which is the one property here that accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "secondaryImageURL")

  @Volatile
  private var constructorRef: Constructor<TroScreen>? = null

  override fun fromJson(reader: JsonReader): TroScreen {
    var primaryButton: AryButton? = null
    var primaryImageURL: String? = null
    var primaryText: String? = null
    var secondaryImageURL: String? = null
    var secondaryText: String? = null
    // Bit mask of defaulted parameters not yet read: -1 has every bit set, and bit 3 (value 8)
    // stands for secondaryImageURL, the fourth constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // primaryButton
          primaryButton = aryButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "primaryButton", "primary_button", reader)
        }
        1 -> {
          // primaryImageURL
          primaryImageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "primaryImageURL", "primary_image_url", reader)
        }
        2 -> {
          // primaryText
          primaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryText",
              "primary_text", reader)
        }
        3 -> {
          // secondaryImageURL
          secondaryImageURL = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 even when the value read is null, so {"secondary_image_url": null} leaves
          // mask0 at 0xfffffff7 and passes an explicit null rather than the declared default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // secondaryText
          secondaryText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "secondaryText", "secondary_text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets unknown keys, nested objects among them,
          // pass without breaking the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the key was present, mask0 equals 0xfffffff7 and the plain constructor is used. When it
    // was absent, mask0 stays -1 and the defaults constructor fills in secondaryImageURL. Required
    // properties that are missing throw missingProperty in either branch.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      TroScreen(
          primaryButton = primaryButton ?: throw Util.missingProperty("primaryButton",
              "primary_button", reader),
          primaryImageURL = primaryImageURL ?: throw Util.missingProperty("primaryImageURL",
              "primary_image_url", reader),
          primaryText = primaryText ?: throw Util.missingProperty("primaryText", "primary_text",
              reader),
          secondaryImageURL = secondaryImageURL,
          secondaryText = secondaryText ?: throw Util.missingProperty("secondaryText",
              "secondary_text", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<TroScreen> = this.constructorRef ?:
          TroScreen::class.java.getDeclaredConstructor(AryButton::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the looked-up signature: the five properties, then mask0, then null for
      // the marker parameter.
      localConstructor.newInstance(
          primaryButton ?: throw Util.missingProperty("primaryButton", "primary_button", reader),
          primaryImageURL ?: throw Util.missingProperty("primaryImageURL", "primary_image_url",
              reader),
          primaryText ?: throw Util.missingProperty("primaryText", "primary_text", reader),
          secondaryImageURL,
          secondaryText ?: throw Util.missingProperty("secondaryText", "secondary_text", reader),
          mask0,
          null
      )
    }
  }

  /**
   * secondary_image_url goes through the nullable adapter, so a null value there does not throw,
   * unlike the other four properties.
   */
  override fun toJson(writer: JsonWriter, value_: TroScreen?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary_button")
    aryButtonAdapter.toJson(writer, value_.primaryButton)
    writer.name("primary_image_url")
    stringAdapter.toJson(writer, value_.primaryImageURL)
    writer.name("primary_text")
    stringAdapter.toJson(writer, value_.primaryText)
    writer.name("secondary_image_url")
    nullableStringAdapter.toJson(writer, value_.secondaryImageURL)
    writer.name("secondary_text")
    stringAdapter.toJson(writer, value_.secondaryText)
    writer.endObject()
  }
}
