/*
 * Converts GeoDto to and from a JSON object with the keys id, latitude and longitude, using
 * Moshi's streaming reader and writer. When reading, each key is matched against a prebuilt
 * options table and its value is handed to an Int adapter or a nullable Double adapter; the DTO is
 * built only after the whole object has been consumed. When writing, the three keys are emitted in
 * a fixed order.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeoDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GeoDto>() {
    /**
     * The index order here (id 0, latitude 1, longitude 2) must match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "latitude", "longitude")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "id")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "latitude")
    override fun fromJson(reader: JsonReader): GeoDto? {
        var id: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here, separately from a missing id, which
                    // is caught after the loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> latitude = nullableDoubleAdapter.fromJson(reader)
                2 -> longitude = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If id never appeared, missingProperty is thrown, while absent coordinates stay null;
        // when a key repeats, the last value read wins.
        return GeoDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                latitude = latitude,
                longitude = longitude)
    }

    override fun toJson(writer: JsonWriter, value_: GeoDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("GeoDto")
        append(')')
    }
}
