/*
 * Converts DistanceDto to and from a JSON object with "text" and "value" keys, using a String
 * adapter and a primitive Int adapter from Moshi. fromJson gathers both keys in nullable locals
 * and skips unknown keys. It then builds the object with elvis throws, so a missing key fails only
 * after the whole object is consumed.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DistanceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DistanceDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "text")
  /**
   * Int::class.javaPrimitiveType is the primitive int class and is never null for Int, so the !!
   * cannot throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "value")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(")
    append("DistanceDto")
    append(')')
  }

  override fun fromJson(reader: JsonReader): DistanceDto {
    var text: String? = null
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          text = this.stringAdapter.fromJson(reader)
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        1 -> {
          value_ = this.intAdapter.fromJson(reader)
          if (value_ == null) {
            throw Util.unexpectedNull("value__", "value", reader)
          }
        }
        -1 -> {
          // An unknown key is skipped together with its whole value, including any nested objects
          // or arrays.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order, so a missing text is reported before a missing value.
    return DistanceDto(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DistanceDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    this.stringAdapter.toJson(writer, value_.text)
    writer.name("value")
    this.intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
