/*
 * Converts PartUsageInfoPostDTO to and from the JSON object {"partUsage": ...}. Reading skips any
 * other names and throws if partUsage is absent or null; writing emits only that one name.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartUsageInfoPostDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartUsageInfoPostDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partUsage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "partUsage")

  override fun toString(): String = "GeneratedJsonAdapter(PartUsageInfoPostDTO)"

  override fun fromJson(reader: JsonReader): PartUsageInfoPostDTO {
    var partUsage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, and if the key repeats, the last value wins.
        0 -> partUsage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partUsage",
            "partUsage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // partUsage is null here only when the key never appeared, so missingProperty is thrown rather
    // than unexpectedNull.
    return PartUsageInfoPostDTO(
        partUsage = partUsage ?: throw Util.missingProperty("partUsage", "partUsage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PartUsageInfoPostDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partUsage")
    stringAdapter.toJson(writer, value.partUsage)
    writer.endObject()
  }
}
