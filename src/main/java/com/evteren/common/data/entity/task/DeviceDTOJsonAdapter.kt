/*
 * Converts DeviceDTO to and from a JSON object of twenty-one keys, one for each DeviceDTO
 * property. Each value goes through one of five nullable delegate adapters built from the Moshi
 * instance: UUID, String, the two category DTO types and Instant. fromJson collects values into
 * locals in whatever order the keys arrive and calls the constructor once the object ends, so
 * absent keys yield null properties. toJson writes every key in the same order as the options
 * list.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant
import java.util.UUID

class DeviceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceDTO>() {
  /**
   * This list holds the JSON spellings, not the property names, and index n in it must match
   * branch n in fromJson. For example, index 6 is categoryConstant, which fills deviceCategory.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("taskId", "manufacturer", "model",
      "assetTag", "serial", "note", "categoryConstant", "subCategoryConstant", "mac", "os",
      "hostname", "bundleTag", "supplier", "barcode", "type", "purchased", "manufactured",
      "warrantyType", "warrantyStart", "warrantyEnd", "warrantyEndExt")

  /**
   * Moshi has no built-in adapter for UUID or Instant, so both types must be registered on the
   * Moshi instance that is passed in, or construction throws.
   */
  private val nullableUUIDAdapter: JsonAdapter<UUID?> = moshi.adapter(UUID::class.java, emptySet(),
      "taskId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "manufacturer")

  private val nullableDeviceCategoryDTOAdapter: JsonAdapter<DeviceCategoryDTO?> =
      moshi.adapter(DeviceCategoryDTO::class.java, emptySet(), "deviceCategory")

  private val nullableDeviceSubCategoryDTOAdapter: JsonAdapter<DeviceSubCategoryDTO?> =
      moshi.adapter(DeviceSubCategoryDTO::class.java, emptySet(), "deviceSubCategory")

  /**
   * All five timestamp properties share this adapter, so the Instant format they accept is the one
   * the registered adapter defines.
   */
  private val nullableInstantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "purchased")

  override fun fromJson(reader: JsonReader): DeviceDTO? {
    var taskId: UUID? = null
    var manufacturer: String? = null
    var model: String? = null
    var assetTag: String? = null
    var serial: String? = null
    var note: String? = null
    var deviceCategory: DeviceCategoryDTO? = null
    var deviceSubCategory: DeviceSubCategoryDTO? = null
    var mac: String? = null
    var os: String? = null
    var hostname: String? = null
    var bundleTag: String? = null
    var supplier: String? = null
    var barcode: String? = null
    var type: String? = null
    var purchased: Instant? = null
    var manufactured: Instant? = null
    var warrantyType: String? = null
    var warrantyStart: Instant? = null
    var warrantyEnd: Instant? = null
    var warrantyEndExt: Instant? = null
    // A token other than an object start, such as an array, makes beginObject throw before any
    // field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: for {"os":"x","os":"y","color":1}, the loop sets os to x and then overwrites it
      // with y. It then gets -1 for color and skips both that name and its value.
      when (reader.selectName(options)) {
        0 -> taskId = nullableUUIDAdapter.fromJson(reader)
        1 -> manufacturer = nullableStringAdapter.fromJson(reader)
        2 -> model = nullableStringAdapter.fromJson(reader)
        3 -> assetTag = nullableStringAdapter.fromJson(reader)
        4 -> serial = nullableStringAdapter.fromJson(reader)
        5 -> note = nullableStringAdapter.fromJson(reader)
        6 -> deviceCategory = nullableDeviceCategoryDTOAdapter.fromJson(reader)
        7 -> deviceSubCategory = nullableDeviceSubCategoryDTOAdapter.fromJson(reader)
        8 -> mac = nullableStringAdapter.fromJson(reader)
        9 -> os = nullableStringAdapter.fromJson(reader)
        10 -> hostname = nullableStringAdapter.fromJson(reader)
        11 -> bundleTag = nullableStringAdapter.fromJson(reader)
        12 -> supplier = nullableStringAdapter.fromJson(reader)
        13 -> barcode = nullableStringAdapter.fromJson(reader)
        14 -> type = nullableStringAdapter.fromJson(reader)
        15 -> purchased = nullableInstantAdapter.fromJson(reader)
        16 -> manufactured = nullableInstantAdapter.fromJson(reader)
        17 -> warrantyType = nullableStringAdapter.fromJson(reader)
        18 -> warrantyStart = nullableInstantAdapter.fromJson(reader)
        19 -> warrantyEnd = nullableInstantAdapter.fromJson(reader)
        20 -> warrantyEndExt = nullableInstantAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so an enclosing reader continues from the token after
    // this object.
    reader.endObject()
    // Nothing is checked before construction, so an empty object still yields a DeviceDTO whose
    // properties are all null.
    return DeviceDTO(
        taskId = taskId,
        manufacturer = manufacturer,
        model = model,
        assetTag = assetTag,
        serial = serial,
        note = note,
        deviceCategory = deviceCategory,
        deviceSubCategory = deviceSubCategory,
        mac = mac,
        os = os,
        hostname = hostname,
        bundleTag = bundleTag,
        supplier = supplier,
        barcode = barcode,
        type = type,
        purchased = purchased,
        manufactured = manufactured,
        warrantyType = warrantyType,
        warrantyStart = warrantyStart,
        warrantyEnd = warrantyEnd,
        warrantyEndExt = warrantyEndExt
    )
  }

  override fun toJson(writer: JsonWriter, value: DeviceDTO?) {
    // Only a non-null DeviceDTO can be written here. A nullable position needs this adapter
    // wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is named even when its value is null. The writer's serializeNulls setting
    // decides whether the null is emitted or the pair is dropped.
    writer.name("taskId")
    nullableUUIDAdapter.toJson(writer, value.taskId)
    writer.name("manufacturer")
    nullableStringAdapter.toJson(writer, value.manufacturer)
    writer.name("model")
    nullableStringAdapter.toJson(writer, value.model)
    writer.name("assetTag")
    nullableStringAdapter.toJson(writer, value.assetTag)
    writer.name("serial")
    nullableStringAdapter.toJson(writer, value.serial)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    // The @Json key names are written back here, so fromJson reads the output under the same keys.
    writer.name("categoryConstant")
    nullableDeviceCategoryDTOAdapter.toJson(writer, value.deviceCategory)
    writer.name("subCategoryConstant")
    nullableDeviceSubCategoryDTOAdapter.toJson(writer, value.deviceSubCategory)
    writer.name("mac")
    nullableStringAdapter.toJson(writer, value.mac)
    writer.name("os")
    nullableStringAdapter.toJson(writer, value.os)
    writer.name("hostname")
    nullableStringAdapter.toJson(writer, value.hostname)
    writer.name("bundleTag")
    nullableStringAdapter.toJson(writer, value.bundleTag)
    writer.name("supplier")
    nullableStringAdapter.toJson(writer, value.supplier)
    writer.name("barcode")
    nullableStringAdapter.toJson(writer, value.barcode)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("purchased")
    nullableInstantAdapter.toJson(writer, value.purchased)
    writer.name("manufactured")
    nullableInstantAdapter.toJson(writer, value.manufactured)
    writer.name("warrantyType")
    nullableStringAdapter.toJson(writer, value.warrantyType)
    writer.name("warrantyStart")
    nullableInstantAdapter.toJson(writer, value.warrantyStart)
    writer.name("warrantyEnd")
    nullableInstantAdapter.toJson(writer, value.warrantyEnd)
    writer.name("warrantyEndExt")
    nullableInstantAdapter.toJson(writer, value.warrantyEndExt)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DeviceDTO)"
}
