/*
 * Converts between AppointmentIdentificationDTO and a JSON object with "id" and "lastModifiedAt"
 * keys, handing each value to an adapter obtained once from the Moshi instance in the constructor.
 * Reading walks the object key by key and keeps the last value seen for each known key. It builds
 * the DTO only after the object closes and both values are present. Writing emits the two keys in
 * a fixed order.
 */
package com.evteren.common.data.entity.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime
import java.util.UUID

class AppointmentIdentificationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentIdentificationDTO>() {
    /**
     * Indices in this options list are the branch numbers in fromJson, so reordering these names
     * without reordering the branches would send values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "lastModifiedAt")
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java,
        emptySet(), "id")
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastModifiedAt")

    override fun fromJson(reader: JsonReader): AppointmentIdentificationDTO? {
        var appointmentId: UUID? = null
        var lastModifiedAt: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options without consuming it, which is why
            // the unknown branch calls skipName before skipValue; for example an extra "note" key
            // is passed over.
            when (reader.selectName(options)) {
                0 -> {
                    appointmentId = uUIDAdapter.fromJson(reader)
                    if (appointmentId == null) {
                        // An explicit JSON null is rejected here with the reader's path,
                        // separately from an absent key, which is caught after endObject.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    lastModifiedAt = offsetDateTimeAdapter.fromJson(reader)
                    if (lastModifiedAt == null) {
                        throw Util.unexpectedNull("lastModifiedAt", "lastModifiedAt",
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
        // The checks run in this order, so an object missing both keys reports "id".
        if (appointmentId == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (lastModifiedAt == null) {
            throw Util.missingProperty("lastModifiedAt", "lastModifiedAt", reader)
        }
        return AppointmentIdentificationDTO(appointmentId, lastModifiedAt)
    }

    override fun toJson(writer: JsonWriter, value: AppointmentIdentificationDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value.id)
        writer.name("lastModifiedAt")
        offsetDateTimeAdapter.toJson(writer, value.lastModifiedAt)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) { // Preallocate buffer with approximate size.
      append("GeneratedJsonAdapter(").append("AppointmentIdentificationDTO").append(')')
    }
}
