/*
 * Converts LogDTO to and from a JSON object with Moshi, one key per property. The constructor
 * fetches one delegate adapter per value type from the given Moshi instance, and both fromJson and
 * toJson route every property through them. Reading accepts keys in any order and ignores unknown
 * ones, then requires every property except stackTrace to be present and non-null. Writing emits
 * all sixteen keys in declaration order.
 */
package com.evteren.featureLogData.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.Instant

/**
 * Moshi has no built-in adapter for Instant, so constructing this adapter needs a Moshi instance
 * that already has one registered.
 */
internal class LogDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LogDTO>() {
  /**
   * selectName returns a key's position in this list, and fromJson's branches are numbered by
   * those positions: for example "level" is index 10, so it is read by intAdapter. Reordering or
   * inserting names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("applicationName", "appVersion",
      "osVersion", "deviceModel", "deviceType", "environment", "engineerName", "userId", "source",
      "logGroup", "level", "message", "stackTrace", "created", "location", "sequenceId")

  /**
   * Shared by every non-nullable String property; the last argument only labels this lookup in
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "applicationName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  /**
   * Same type as stringAdapter, but used only where a JSON null is a valid result, so its null
   * return is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stackTrace")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(),
      "created")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "sequenceId")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LogDTO").append(')') }

  /**
   * Reads values into nullable locals as keys arrive, so key order does not matter, and a repeated
   * key keeps its last value. Required values are checked twice: an explicit JSON null fails at
   * once, while an absent key fails only after the whole object is consumed.
   */
  override fun fromJson(reader: JsonReader): LogDTO {
    var applicationName: String? = null
    var appVersion: String? = null
    var osVersion: String? = null
    var deviceModel: String? = null
    var deviceType: String? = null
    var environment: String? = null
    var engineerName: String? = null
    var userId: String? = null
    var source: String? = null
    var logGroup: String? = null
    var level: Int? = null
    var message: String? = null
    var stackTrace: String? = null
    var created: Instant? = null
    var location: String? = null
    var sequenceId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example {"applicationName": null} throws here, naming the property and the reader's
        // path, before any later keys are read.
        0 -> applicationName = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("applicationName", "applicationName", reader)
        1 -> appVersion = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("appVersion", "appVersion", reader)
        2 -> osVersion = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("osVersion", "osVersion", reader)
        3 -> deviceModel = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("deviceModel", "deviceModel", reader)
        4 -> deviceType = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("deviceType", "deviceType", reader)
        5 -> environment = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("environment", "environment", reader)
        6 -> engineerName = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("engineerName", "engineerName", reader)
        7 -> userId = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("userId", "userId", reader)
        8 -> source = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("source", "source", reader)
        9 -> logGroup = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("logGroup", "logGroup", reader)
        10 -> level = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("level", "level", reader)
        11 -> message = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("message", "message", reader)
        // stackTrace is nullable, so a null value is accepted here.
        12 -> stackTrace = nullableStringAdapter.fromJson(reader)
        13 -> created = instantAdapter.fromJson(reader) ?: throw
            unexpectedNull("created", "created", reader)
        14 -> location = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("location", "location", reader)
        15 -> sequenceId = longAdapter.fromJson(reader) ?: throw
            unexpectedNull("sequenceId", "sequenceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including any nested object or array, leaving the
          // reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run after endObject in constructor argument order, so only the first
    // absent property is reported; stackTrace may be absent and then stays null.
    return LogDTO(
        applicationName = applicationName ?: throw missingProperty("applicationName",
            "applicationName", reader),
        appVersion = appVersion ?: throw missingProperty("appVersion", "appVersion", reader),
        osVersion = osVersion ?: throw missingProperty("osVersion", "osVersion", reader),
        deviceModel = deviceModel ?: throw missingProperty("deviceModel", "deviceModel", reader),
        deviceType = deviceType ?: throw missingProperty("deviceType", "deviceType", reader),
        environment = environment ?: throw missingProperty("environment", "environment", reader),
        engineerName = engineerName ?: throw missingProperty("engineerName", "engineerName",
            reader),
        userId = userId ?: throw missingProperty("userId", "userId", reader),
        source = source ?: throw missingProperty("source", "source", reader),
        logGroup = logGroup ?: throw missingProperty("logGroup", "logGroup", reader),
        level = level ?: throw missingProperty("level", "level", reader),
        message = message ?: throw missingProperty("message", "message", reader),
        stackTrace = stackTrace,
        created = created ?: throw missingProperty("created", "created", reader),
        location = location ?: throw missingProperty("location", "location", reader),
        sequenceId = sequenceId ?: throw missingProperty("sequenceId", "sequenceId", reader)
    )
  }

  /**
   * Writes all sixteen keys in the order LogDTO declares them; created uses whatever format the
   * registered Instant adapter produces, which fromJson must be able to read back.
   */
  override fun toJson(writer: JsonWriter, value: LogDTO?) {
    // A null LogDTO is rejected here; callers needing null support must use the nullSafe wrapper
    // the message names.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("applicationName")
    stringAdapter.toJson(writer, value.applicationName)
    writer.name("appVersion")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value.osVersion)
    writer.name("deviceModel")
    stringAdapter.toJson(writer, value.deviceModel)
    writer.name("deviceType")
    stringAdapter.toJson(writer, value.deviceType)
    writer.name("environment")
    stringAdapter.toJson(writer, value.environment)
    writer.name("engineerName")
    stringAdapter.toJson(writer, value.engineerName)
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("source")
    stringAdapter.toJson(writer, value.source)
    writer.name("logGroup")
    stringAdapter.toJson(writer, value.logGroup)
    writer.name("level")
    intAdapter.toJson(writer, value.level)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("stackTrace")
    // A null stackTrace is passed to the writer as a null value; whether the key then appears
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.stackTrace)
    writer.name("created")
    instantAdapter.toJson(writer, value.created)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("sequenceId")
    longAdapter.toJson(writer, value.sequenceId)
    writer.endObject()
  }
}
