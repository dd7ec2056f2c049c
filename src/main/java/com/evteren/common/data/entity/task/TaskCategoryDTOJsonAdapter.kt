/*
 * Converts TaskCategoryDTO to and from a JSON object with two optional string keys. A missing key
 * and a JSON null both give a null field, and unknown keys are skipped. toJson writes both keys in
 * a fixed order and passes null fields to the string adapter.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TaskCategoryDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TaskCategoryDTO>() {

  /**
   * selectName returns 0 for "enumeration" and 1 for "displayText", and the when in fromJson
   * relies on these positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enumeration", "displayText")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "enumeration")

  override fun toString(): String = "GeneratedJsonAdapter(TaskCategoryDTO)"

  override fun fromJson(reader: JsonReader): TaskCategoryDTO {
    var enumeration: String? = null
    var displayText: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key overwrites the earlier value: {"enumeration":"A","enumeration":"B"}
        // yields "B".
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
    return TaskCategoryDTO(
        enumeration = enumeration,
        displayText = displayText
    )
  }

  override fun toJson(writer: JsonWriter, value: TaskCategoryDTO?) {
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
