/*
 * Reads and writes DeviceCategoryDTO as a JSON object with enumeration and displayText keys, both
 * handled by one shared nullable String adapter. fromJson accepts the keys in any order, skips
 * other keys and leaves missing ones null. For a non-null value, toJson names both keys, in the
 * same order.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceCategoryDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceCategoryDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("enumeration", "displayText")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "enumeration")

  override fun fromJson(reader: JsonReader): DeviceCategoryDTO? {
    var enumeration: String? = null
    var displayText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enumeration = nullableStringAdapter.fromJson(reader)
        1 -> displayText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName has to come first. skipValue
          // then discards that key's whole value, such as a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeviceCategoryDTO(
        enumeration = enumeration,
        displayText = displayText
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceCategoryDTO?) {
    // Passing null throws here, so a caller that has to write null wraps this adapter with
    // nullSafe().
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

  override fun toString(): String = "GeneratedJsonAdapter(DeviceCategoryDTO)"
}
