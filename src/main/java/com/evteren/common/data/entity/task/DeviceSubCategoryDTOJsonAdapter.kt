/*
 * Converts a DeviceSubCategoryDTO to and from a JSON object with two optional string keys,
 * "enumeration" and "displayText". fromJson accepts the keys in any order, matches each one to its
 * position in options, and builds the DTO once the object closes. toJson writes both keys in a
 * fixed order.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceSubCategoryDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceSubCategoryDTO>() {

  /**
   * selectName returns the position of a name in this list, so the when branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enumeration", "displayText")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "enumeration")

  override fun toString(): String = "GeneratedJsonAdapter(DeviceSubCategoryDTO)"

  override fun fromJson(reader: JsonReader): DeviceSubCategoryDTO {
    var enumeration: String? = null
    var displayText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null or an absent key leaves the field null without an error. A repeated key
        // overwrites the earlier value.
        0 -> enumeration = nullableStringAdapter.fromJson(reader)
        1 -> displayText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceSubCategoryDTO(
        enumeration = enumeration,
        displayText = displayText
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceSubCategoryDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enumeration")
    nullableStringAdapter.toJson(writer, value.enumeration)
    writer.name("displayText")
    nullableStringAdapter.toJson(writer, value.displayText)
    writer.endObject()
  }
}
