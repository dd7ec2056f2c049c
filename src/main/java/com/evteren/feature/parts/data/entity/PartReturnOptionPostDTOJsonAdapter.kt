/*
 * Converts PartReturnOptionPostDTO to and from JSON, mapping the JSON name "current" to
 * currentDate. Reading matches names against the options table and skips unknown ones. It requires
 * formId and currentDate, while values may be absent. A bit mask records whether values was read,
 * and it chooses between the plain constructor and a cached reflective one that fills in the
 * empty-map default.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PartReturnOptionPostDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PartReturnOptionPostDTO>() {
  /**
   * selectName returns an index into this list, so the when branches in fromJson depend on its
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formId", "current", "values")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "formId")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "values")

  @Volatile
  private var constructorRef: Constructor<PartReturnOptionPostDTO>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PartReturnOptionPostDTO)"

  override fun fromJson(reader: JsonReader): PartReturnOptionPostDTO {
    var formId: String? = null
    var currentDate: String? = null
    var values: Map<String, String>? = null
    // Set bits mark parameters that still take their default; -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here, while an absent key throws missingProperty
        // after the loop.
        0 -> formId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formId",
            "formId", reader)
        1 -> currentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentDate",
            "current", reader)
        2 -> {
          values = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
              "values", reader)
          // Clears bit 2 (value 4), the third parameter, which turns -1 into 0xFFFFFFFB.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb.toInt() is -5, the mask after values was read, so all three arguments are known.
    return if (mask0 == 0xfffffffb.toInt()) {
      if (formId == null) {
          throw Util.missingProperty("formId", "formId", reader)
      }
      if (currentDate == null) {
          throw Util.missingProperty("currentDate", "current", reader)
      }

      PartReturnOptionPostDTO(
        formId = formId,
        currentDate = currentDate,
        values = values as Map<String, String>
      )
    } else {
      val localConstructor: Constructor<PartReturnOptionPostDTO> = this.constructorRef ?:
          PartReturnOptionPostDTO::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      if (formId == null) {
          throw Util.missingProperty("formId", "formId", reader)
      }

      if (currentDate == null) {
          throw Util.missingProperty("currentDate", "current", reader)
      }

      // With the mask still -1, values goes in as null and the constructor applies the empty map;
      // the last null fills the marker slot.
      localConstructor.newInstance(
          formId,
          currentDate,
          values,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PartReturnOptionPostDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formId")
    stringAdapter.toJson(writer, value.formId)
    writer.name("current")
    stringAdapter.toJson(writer, value.currentDate)
    writer.name("values")
    mapOfStringStringAdapter.toJson(writer, value.values)
    writer.endObject()
  }
}
