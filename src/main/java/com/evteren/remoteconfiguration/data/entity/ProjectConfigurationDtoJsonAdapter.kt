/*
 * Converts ProjectConfigurationDto to and from JSON with Moshi. It uses one Long adapter for
 * projectId and one Boolean adapter shared by all three flags. fromJson gathers values into
 * nullable locals in any key order, skipping unknown names. It builds the object only when every
 * field was seen, since none has a default. toJson rejects a null value and writes all four fields
 * in a fixed order.
 */
package com.evteren.remoteconfiguration.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ProjectConfigurationDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProjectConfigurationDto>() {
  /**
   * selectName maps these names to indexes 0 to 3 in this order, which the when branches below
   * rely on; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("projectId", "pausingEnabled", "multiTicketingEnabled",
      "signingMultipleTicketsEnabled")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "projectId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "pausingEnabled")


  public override fun fromJson(reader: JsonReader): ProjectConfigurationDto {
    // Null here means the key has not been read yet, which later tells a missing key apart from a
    // present one.
    var projectId: Long? = null
    var pausingEnabled: Boolean? = null
    var multiTicketingEnabled: Boolean? = null
    var signingMultipleTicketsEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once; a repeated key simply replaces the
        // earlier value.
        0 -> projectId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "projectId",
            reader)
        1 -> pausingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pausingEnabled",
            "pausingEnabled", reader)
        2 -> multiTicketingEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiTicketingEnabled", "multiTicketingEnabled", reader)
        3 -> signingMultipleTicketsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signingMultipleTicketsEnabled", "signingMultipleTicketsEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so for {"projectId": 7, "pausingEnabled": true} the thrown
    // error names multiTicketingEnabled.
    return ProjectConfigurationDto(
        projectId = projectId ?: throw Util.missingProperty("projectId", "projectId", reader),
        pausingEnabled = pausingEnabled ?: throw Util.missingProperty("pausingEnabled", "pausingEnabled", reader),
        multiTicketingEnabled = multiTicketingEnabled ?: throw Util.missingProperty("multiTicketingEnabled", "multiTicketingEnabled", reader),
        signingMultipleTicketsEnabled = signingMultipleTicketsEnabled ?: throw Util.missingProperty("signingMultipleTicketsEnabled", "signingMultipleTicketsEnabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ProjectConfigurationDto?): Unit {
    // Accepts only non-null values; an adapter wrapped with nullSafe writes JSON null itself
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("projectId")
    longAdapter.toJson(writer, value_.projectId)
    writer.name("pausingEnabled")
    booleanAdapter.toJson(writer, value_.pausingEnabled)
    writer.name("multiTicketingEnabled")
    booleanAdapter.toJson(writer, value_.multiTicketingEnabled)
    writer.name("signingMultipleTicketsEnabled")
    booleanAdapter.toJson(writer, value_.signingMultipleTicketsEnabled)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProjectConfigurationDto").append(')') }
}
