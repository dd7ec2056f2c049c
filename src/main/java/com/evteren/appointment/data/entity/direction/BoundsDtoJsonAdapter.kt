/*
 * Converts BoundsDto to and from a JSON object with required "northeast" and "southwest" keys.
 * Both corners go through one LatLngDTO adapter obtained from Moshi at construction, so each
 * corner's reading and writing is delegated to it. Reading collects both fields in nullable
 * locals, skips unknown keys and builds the object only after the whole JSON object is consumed.
 * Writing emits the two keys in fixed order.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.evteren.common.data.entity.task.LatLngDTO

class BoundsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BoundsDto>() {
    /**
     * Key order fixes the indices selectName returns: 0 for northeast, 1 for southwest, -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("northeast", "southwest")
    private val latLngDTOAdapter: JsonAdapter<LatLngDTO> =
        moshi.adapter<LatLngDTO>(LatLngDTO::class.java, emptySet(), "northeast")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("BoundsDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BoundsDto {
        var northeast: LatLngDTO? = null
        var southwest: LatLngDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value; an explicit JSON null fails at once
            // with unexpectedNull.
            when (reader.selectName(this.options)) {
                0 -> {
                    northeast = this.latLngDTOAdapter.fromJson(reader)
                    if (northeast == null)
                        throw Util.unexpectedNull("northeast", "northeast", reader)
                }
                1 -> {
                    southwest = this.latLngDTOAdapter.fromJson(reader)
                    if (southwest == null)
                        throw Util.unexpectedNull("southwest", "southwest", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after endObject, so a missing northeast is reported
        // before a missing southwest.
        if (northeast == null) throw Util.missingProperty("northeast", "northeast", reader)
        else if (southwest == null) throw Util.missingProperty("southwest", "southwest", reader)
        else return BoundsDto(northeast, southwest)
    }

    override fun toJson(writer: JsonWriter, value_: BoundsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("northeast")
        this.latLngDTOAdapter.toJson(writer, value_.northeast)
        writer.name("southwest")
        this.latLngDTOAdapter.toJson(writer, value_.southwest)
        writer.endObject()
    }
}
