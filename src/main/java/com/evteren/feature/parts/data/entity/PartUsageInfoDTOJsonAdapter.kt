/*
 * Converts PartUsageInfoDTO to and from JSON. Reading collects each field into a nullable local
 * and skips names not in the options table. It then builds the DTO and throws if id, displayText
 * or enumeration is missing; description alone may be absent or null, and then it stays null.
 * Writing emits the four names in a fixed order.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartUsageInfoDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartUsageInfoDTO>() {
  /**
   * Indices 0 to 3 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayText",
      "description", "enumeration")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "displayText")

  /**
   * A separate nullable adapter lets a JSON null for description through instead of rejecting it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "description")

  override fun toString(): String = "GeneratedJsonAdapter(PartUsageInfoDTO)"

  override fun fromJson(reader: JsonReader): PartUsageInfoDTO {
    var id: Int? = null
    var displayText: String? = null
    var description: String? = null
    var enumeration: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field fails here with unexpectedNull, before the missing-key
        // check.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayText",
            "displayText", reader)
        // There is no null check, so null and absent both leave description null.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> enumeration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enumeration",
            "enumeration", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PartUsageInfoDTO(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayText = displayText ?: throw Util.missingProperty("displayText", "displayText",
            reader),
        description = description,
        enumeration = enumeration ?: throw Util.missingProperty("enumeration", "enumeration",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PartUsageInfoDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("displayText")
    stringAdapter.toJson(writer, value.displayText)
    writer.name("description")
    // A null description is written as a null value; whether its name appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("enumeration")
    stringAdapter.toJson(writer, value.enumeration)
    writer.endObject()
  }
}
