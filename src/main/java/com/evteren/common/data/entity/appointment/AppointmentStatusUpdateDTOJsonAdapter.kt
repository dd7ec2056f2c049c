/*
 * Reads and writes AppointmentStatusUpdateDTO as a JSON object with five keys, using one shared
 * adapter for both state fields and one nullable Double adapter for both coordinates. fromJson
 * collects values into locals while scanning keys in any order. It then requires that timestamp,
 * fromType and toType were all seen before it calls the constructor. toJson writes the five keys
 * in the order the DTO declares them.
 */
package com.evteren.common.data.entity.appointment

import com.evteren.commonDomain.entity.task.AppointmentState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class AppointmentStatusUpdateDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentStatusUpdateDTO>() {
    /**
     * Positions here must match the branches in fromJson: 0 timestamp, 1 fromType, 2 toType, 3
     * longitude, 4 latitude.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "fromType",
        "toType", "longitude", "latitude")
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "timestamp")
    /**
     * The same adapter instance serves both fromType and toType.
     */
    private val appointmentStateAdapter: JsonAdapter<AppointmentState> =
        moshi.adapter(AppointmentState::class.java, emptySet(), "fromType")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "longitude")

    override fun fromJson(reader: JsonReader): AppointmentStatusUpdateDTO? {
        var timestamp: Instant? = null
        var fromType: AppointmentState? = null
        var toType: AppointmentState? = null
        var longitude: Double? = null
        var latitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    timestamp = instantAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                }
                1 -> {
                    fromType = appointmentStateAdapter.fromJson(reader)
                    if (fromType == null) {
                        throw Util.unexpectedNull("fromType", "fromType", reader)
                    }
                }
                2 -> {
                    toType = appointmentStateAdapter.fromJson(reader)
                    if (toType == null) {
                        throw Util.unexpectedNull("toType", "toType", reader)
                    }
                }
                // The coordinates have no null check, so both {"longitude": null} and a missing
                // key leave the local null, and the DTO receives null.
                3 -> longitude = nullableDoubleAdapter.fromJson(reader)
                4 -> latitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the three non-null fields are checked; for example an object holding just timestamp
        // and toType fails at fromType with a missing-property error.
        if (timestamp == null) {
            throw Util.missingProperty("timestamp", "timestamp", reader)
        } else if (fromType == null) {
            throw Util.missingProperty("fromType", "fromType", reader)
        } else if (toType == null) {
            throw Util.missingProperty("toType", "toType", reader)
        }
        return AppointmentStatusUpdateDTO(
            timestamp = timestamp,
            fromType = fromType,
            toType = toType,
            longitude = longitude,
            latitude = latitude
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentStatusUpdateDTO?) {
        // A null DTO cannot be written as an object; throwing before beginObject means nothing
        // partial is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timestamp")
        instantAdapter.toJson(writer, value.timestamp)
        writer.name("fromType")
        appointmentStateAdapter.toJson(writer, value.fromType)
        writer.name("toType")
        appointmentStateAdapter.toJson(writer, value.toType)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) { // Preallocate buffer with approximate size.
      append("GeneratedJsonAdapter(").append("AppointmentStatusUpdateDTO").append(')')
    }
}
