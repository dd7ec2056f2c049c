/*
 * Converts MonitoringData to and from a JSON object through Moshi, using field adapters that are
 * obtained once when the adapter is built. Reading stores each recognised key in a nullable local
 * and skips unknown keys, so the order of keys in the input does not matter. A JSON null in any
 * field except ticketId and ticketFSAStatus fails as soon as it is read. A missing required field
 * fails only after the whole object has been read. Writing emits all eleven keys in declaration
 * order.
 */
package com.evteren.synchronization.monitoring.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class MonitoringDataJsonAdapter(moshi: Moshi) : JsonAdapter<MonitoringData>() {
  /**
   * A key's position in this list is the branch number that selectName yields in fromJson, so
   * reordering these names means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "locationTimestamp", "isLocationGranted", "isGPSLocationEnabled", "isNetworkLocationEnabled",
      "ticketId", "ticketFSAStatus", "osVersion", "batteryLevel", "connectionQuality")

  /**
   * One adapter serves both latitude and longitude.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "latitude")

  private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, emptySet(), "locationTimestamp")

  /**
   * Shared by the three permission and provider flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isLocationGranted")

  /**
   * Uses the boxed Long type so this adapter can carry a null ticketId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "ticketId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ticketFSAStatus")

  /**
   * Shared by osVersion and connectionQuality; ticketFSAStatus uses the nullable adapter instead,
   * although both are looked up from String::class.java.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "osVersion")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "batteryLevel")

  override fun toString(): String = "GeneratedJsonAdapter(MonitoringData)"

  override fun fromJson(reader: JsonReader): MonitoringData {
    // Every local starts as null, so after the loop null means the key never appeared; for
    // ticketId and ticketFSAStatus, an absent key and an explicit null both end as null.
    var latitude: Float? = null
    var longitude: Float? = null
    var locationTimestamp: Instant? = null
    var isLocationGranted: Boolean? = null
    var isGPSLocationEnabled: Boolean? = null
    var isNetworkLocationEnabled: Boolean? = null
    var ticketId: Long? = null
    var ticketFSAStatus: String? = null
    var osVersion: String? = null
    var batteryLevel: Int? = null
    var connectionQuality: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key; if a key is
      // repeated in the input, it is read again and the later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its whole value, including any nested objects, must both be consumed so
          // the reader is positioned at the next key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws a JsonDataException that names the field and the reader
          // path, before any missing-property check runs.
          latitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
              "latitude", reader)
        }
        1 -> {
          longitude = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
              "longitude", reader)
        }
        2 -> {
          locationTimestamp = instantAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("locationTimestamp", "locationTimestamp", reader)
        }
        3 -> {
          isLocationGranted = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isLocationGranted", "isLocationGranted", reader)
        }
        4 -> {
          isGPSLocationEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isGPSLocationEnabled", "isGPSLocationEnabled", reader)
        }
        5 -> {
          isNetworkLocationEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isNetworkLocationEnabled", "isNetworkLocationEnabled",
                  reader)
        }
        // These two fields are nullable, so a JSON null is stored as it is and no exception is
        // thrown.
        6 -> ticketId = nullableLongAdapter.fromJson(reader)
        7 -> ticketFSAStatus = nullableStringAdapter.fromJson(reader)
        8 -> {
          osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion",
              "osVersion", reader)
        }
        9 -> {
          batteryLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("batteryLevel",
              "batteryLevel", reader)
        }
        10 -> {
          connectionQuality = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connectionQuality", "connectionQuality", reader)
        }
      }
    }
    reader.endObject()
    // For example, input without batteryLevel passes the loop and then throws a missing-property
    // error at the batteryLevel argument.
    return MonitoringData(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        locationTimestamp = locationTimestamp ?:
            throw Util.missingProperty("locationTimestamp", "locationTimestamp", reader),
        isLocationGranted = isLocationGranted ?:
            throw Util.missingProperty("isLocationGranted", "isLocationGranted", reader),
        isGPSLocationEnabled = isGPSLocationEnabled ?:
            throw Util.missingProperty("isGPSLocationEnabled", "isGPSLocationEnabled", reader),
        isNetworkLocationEnabled = isNetworkLocationEnabled ?:
            throw Util.missingProperty("isNetworkLocationEnabled", "isNetworkLocationEnabled",
                reader),
        ticketId = ticketId,
        ticketFSAStatus = ticketFSAStatus,
        osVersion = osVersion ?: throw Util.missingProperty("osVersion", "osVersion", reader),
        batteryLevel = batteryLevel ?:
            throw Util.missingProperty("batteryLevel", "batteryLevel", reader),
        connectionQuality = connectionQuality ?: throw Util.missingProperty("connectionQuality",
            "connectionQuality", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MonitoringData?) {
    // A null value is rejected outright; callers that must write null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    floatAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    floatAdapter.toJson(writer, value_.longitude)
    writer.name("locationTimestamp")
    instantAdapter.toJson(writer, value_.locationTimestamp)
    writer.name("isLocationGranted")
    booleanAdapter.toJson(writer, value_.isLocationGranted)
    writer.name("isGPSLocationEnabled")
    booleanAdapter.toJson(writer, value_.isGPSLocationEnabled)
    writer.name("isNetworkLocationEnabled")
    booleanAdapter.toJson(writer, value_.isNetworkLocationEnabled)
    // ticketId and ticketFSAStatus go through the nullable adapters, so a null value is passed to
    // the writer instead of being rejected; whether that key then appears depends on the writer's
    // null-serialization setting.
    writer.name("ticketId")
    nullableLongAdapter.toJson(writer, value_.ticketId)
    writer.name("ticketFSAStatus")
    nullableStringAdapter.toJson(writer, value_.ticketFSAStatus)
    writer.name("osVersion")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("batteryLevel")
    intAdapter.toJson(writer, value_.batteryLevel)
    writer.name("connectionQuality")
    stringAdapter.toJson(writer, value_.connectionQuality)
    writer.endObject()
  }
}
