/*
 * Reads and writes AuditDto as a JSON object with Moshi. fromJson puts each of the five fields
 * into a nullable local when its name matches and skips unknown keys. Only after endObject does it
 * check that every field arrived, so key order in the input does not matter. toJson writes all
 * five fields in declaration order, sharing one Boolean adapter and one String adapter across the
 * fields of those types.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuditDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuditDto>() {
  /**
   * This order fixes the indices 0 to 4 handled by the when in fromJson, so adding a field means
   * extending both together.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("active", "createdAt", "createdBy", "lastModifiedAt",
      "lastModifiedBy")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "active")

  /**
   * One adapter serves all four String fields, since they share a type and carry no qualifier
   * annotations.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "createdAt")

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("AuditDto").append(')') }

  public override fun fromJson(reader: JsonReader): AuditDto {
    var active: Boolean? = null
    var createdAt: String? = null
    var createdBy: String? = null
    var lastModifiedAt: String? = null
    var lastModifiedBy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here, for example "active": null, instead of
        // reaching the missing-property check.
        0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        1 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
            "createdAt", reader)
        2 -> createdBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdBy",
            "createdBy", reader)
        3 -> lastModifiedAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastModifiedAt", "lastModifiedAt", reader)
        4 -> lastModifiedBy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastModifiedBy", "lastModifiedBy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that was never seen is still null and throws here, naming that field; for input
    // holding only "active": true, the check on createdAt fails first.
    return AuditDto(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        createdBy = createdBy ?: throw Util.missingProperty("createdBy", "createdBy", reader),
        lastModifiedAt = lastModifiedAt ?: throw Util.missingProperty("lastModifiedAt",
            "lastModifiedAt", reader),
        lastModifiedBy = lastModifiedBy ?: throw Util.missingProperty("lastModifiedBy",
            "lastModifiedBy", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuditDto?): Unit {
    // The parameter is nullable because of the JsonAdapter signature, but a null is rejected
    // rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("createdBy")
    stringAdapter.toJson(writer, value_.createdBy)
    writer.name("lastModifiedAt")
    stringAdapter.toJson(writer, value_.lastModifiedAt)
    writer.name("lastModifiedBy")
    stringAdapter.toJson(writer, value_.lastModifiedBy)
    writer.endObject()
  }
}
