/*
 * Converts AppointmentsToUpdateDTO to and from a JSON object whose only recognized key,
 * "appointments", holds an array of AppointmentIdentificationDTO. A list adapter from Moshi reads
 * and writes that array. Other keys are skipped on read, and the array is required.
 */
package com.evteren.common.data.entity.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AppointmentsToUpdateDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentsToUpdateDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appointments")
    /**
     * An exception from any element propagates out of fromJson, so one bad entry rejects the whole
     * object.
     */
    private val listOfAppointmentIdentificationDTOAdapter:
            JsonAdapter<List<AppointmentIdentificationDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                AppointmentIdentificationDTO::class.java), emptySet(), "appointment")

    override fun fromJson(reader: JsonReader): AppointmentsToUpdateDTO? {
        var appointment: List<AppointmentIdentificationDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appointment = listOfAppointmentIdentificationDTOAdapter.fromJson(reader)
                    if (appointment == null) {
                        // Errors name both the Kotlin property "appointment" and the JSON key
                        // "appointments", because the two differ.
                        throw Util.unexpectedNull("appointment", "appointments",
                            reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or an object with only unknown keys reaches here with appointment still null and
        // throws, while an empty array is accepted.
        if (appointment == null) {
            throw Util.missingProperty("appointment", "appointments", reader)
        }
        return AppointmentsToUpdateDTO(appointment)
    }

    override fun toJson(writer: JsonWriter, value: AppointmentsToUpdateDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appointments")
        listOfAppointmentIdentificationDTOAdapter.toJson(writer, value.appointment)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) { // Preallocate buffer with approximate size.
      append("GeneratedJsonAdapter(").append("AppointmentsToUpdateDTO").append(')')
    }
}
