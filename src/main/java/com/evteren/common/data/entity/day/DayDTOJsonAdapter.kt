/*
 * Converts DayDTO to and from a JSON object with the keys id and appointments, passing each value
 * to an adapter obtained from the Moshi instance at construction. Reading accepts the names in any
 * order, skips unknown ones, and keeps the last value when a key repeats. A JSON null for either
 * key throws at once. Writing emits both keys in a fixed order.
 */
package com.evteren.common.data.entity.day

import com.evteren.common.data.entity.appointment.AppointmentDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.UUID

@Suppress("unused")
class DayDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DayDTO>() {
    /**
     * Names are matched by index: 0 is id and 1 is appointments, while selectName returns -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "appointments")
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "id")
    /**
     * The parameterized List<AppointmentDTO> type makes Moshi supply a list adapter whose elements
     * go through the AppointmentDTO adapter.
     */
    private val listOfAppointmentDTOAdapter: JsonAdapter<List<AppointmentDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, AppointmentDTO::class.java), emptySet(), "appointments")

    override fun fromJson(reader: JsonReader): DayDTO? {
        reader.beginObject()
        var id: UUID? = null
        var appointments: List<AppointmentDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = uUIDAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> appointments = listOfAppointmentDTOAdapter.fromJson(reader) ?: throw unexpectedNull("appointments", "appointments", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required and are checked only after endObject. For example, an object
        // holding just id is read in full and then throws missingProperty for appointments here.
        return DayDTO(
            id = id ?: throw missingProperty("id", "id", reader),
            appointments = appointments ?: throw missingProperty("appointments", "appointments", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DayDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.id)
        writer.name("appointments")
        listOfAppointmentDTOAdapter.toJson(writer, value_.appointments)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DayDTO)"
    }
}
