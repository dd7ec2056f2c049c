/*
 * Converts CountryConfigurationDto to and from a JSON object using Moshi. The constructor gets
 * adapters for UUID, non-null String and nullable String from the given Moshi, and fromJson and
 * toJson send every field through them. Reading accepts keys in any order and skips unknown keys.
 * Required fields are checked only after the whole object has been read.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.UUID

public class CountryConfigurationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryConfigurationDto>() {
  /**
   * The position of each key here fixes the index that fromJson's when branches match, from "id"
   * at 0 to "variant" at 5, so reordering this list without renumbering the branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "country", "language",
      "locale", "timeZone", "variant")

  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "variant")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CountryConfigurationDto").append(')') }

  public override fun fromJson(reader: JsonReader): CountryConfigurationDto {
    var id: UUID? = null
    var country: String? = null
    var language: String? = null
    var locale: String? = null
    var timezone: String? = null
    var variant: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds null fails right here, while a key that never appears is
        // caught later by missingProperty after the loop.
        0 -> id = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)
        2 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        3 -> locale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locale", "locale",
            reader)
        // The Kotlin property is timezone but the JSON key is timeZone, so the two names passed to
        // unexpectedNull differ.
        4 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timeZone", reader)
        5 -> variant = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CountryConfigurationDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        locale = locale ?: throw Util.missingProperty("locale", "locale", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timeZone", reader),
        variant = variant
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CountryConfigurationDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    uUIDAdapter.toJson(writer, value_.id)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    // Written as timeZone to match the key that fromJson reads, so output from this adapter can be
    // read back by it.
    writer.name("timeZone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("variant")
    nullableStringAdapter.toJson(writer, value_.variant)
    writer.endObject()
  }
}
