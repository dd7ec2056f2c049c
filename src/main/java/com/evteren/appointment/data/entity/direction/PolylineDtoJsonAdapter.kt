/*
 * Reads and writes a PolylineDto as a JSON object with a single string under the key points.
 * fromJson matches keys against options, skips every other key together with its value, and throws
 * if points is null or never appears. If points occurs twice, the later value wins. toJson rejects
 * a null PolylineDto and writes exactly one field.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolylineDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PolylineDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("points")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "points")

    override fun toString(): String = "GeneratedJsonAdapter(PolylineDto)"

    override fun fromJson(reader: JsonReader): PolylineDto {
        var _reader = reader
        var points: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {

            when (_reader.selectName(options)) {
                // selectName returns 0 for points and -1 for any key not in options.
                0 -> points = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("points", "points", _reader)

                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return PolylineDto(points ?: throw Util.missingProperty("points", "points", _reader))
    }

    override fun toJson(writer: JsonWriter, value: PolylineDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        stringAdapter.toJson(writer, value.points)
        writer.endObject()
    }
}
