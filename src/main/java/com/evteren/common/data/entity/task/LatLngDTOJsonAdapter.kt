/*
 * Reads and writes LatLngDTO as an object with "lat" and "lng". fromJson requires both keys with
 * non-null values and skips any other key. It throws missingProperty after the object ends if
 * either key is absent. toJson writes lat and then lng.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LatLngDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LatLngDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "lat")

  override fun toString(): String = "GeneratedJsonAdapter(LatLngDTO)"

  override fun fromJson(reader: JsonReader): LatLngDTO {
    // A boxed Double? lets null mean the key has not been seen yet, so 0.0 remains a valid
    // coordinate.
    var lat: Double? = null
    var lng: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"lat":null,"lng":2} fails on this line for lat, while {"lng":2} fails only
        // when the DTO is constructed.
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lat", "lat", reader)
        1 -> lng = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lng", "lng", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LatLngDTO(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LatLngDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
