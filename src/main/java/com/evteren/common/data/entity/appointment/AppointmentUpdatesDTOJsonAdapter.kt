/*
 * Maps AppointmentUpdatesDTO to and from a JSON object with "removed", "created" and "updated"
 * arrays. Element conversion goes to two list adapters built from parameterized List types, and
 * the AppointmentDTO list adapter is reused for both created and updated. All three arrays are
 * required. An explicit null throws during the scan and an absent key throws after the object
 * ends, so an empty change set must arrive as three empty arrays.
 */
package com.evteren.common.data.entity.appointment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.UUID

class AppointmentUpdatesDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentUpdatesDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("removed", "created",
        "updated")
    /**
     * Types.newParameterizedType builds the List<UUID> type at runtime so Moshi can return a list
     * adapter for that element type.
     */
    private val listOfUUIDAdapter: JsonAdapter<List<UUID>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UUID::class.java),
            emptySet(), "removed")
    private val listOfAppointmentDTOAdapter: JsonAdapter<List<AppointmentDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppointmentDTO::class.java),
            emptySet(), "created")

    override fun fromJson(reader: JsonReader): AppointmentUpdatesDTO? {
        var removed: List<UUID>? = null
        var created: List<AppointmentDTO>? = null
        var updated: List<AppointmentDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later array replaces the earlier one instead of being merged.
            when (reader.selectName(options)) {
                0 -> {
                    removed = listOfUUIDAdapter.fromJson(reader)
                    if (removed == null) {
                        throw Util.unexpectedNull("removed", "removed",  reader)
                    }
                }
                1 -> {
                    created = listOfAppointmentDTOAdapter.fromJson(reader)
                    if (created == null) {
                        throw Util.unexpectedNull("created", "created", reader)
                    }
                }
                2 -> {
                    updated = listOfAppointmentDTOAdapter.fromJson(reader)
                    if (updated == null) {
                        throw Util.unexpectedNull("updated", "updated", reader)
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
        // For {"created": [], "updated": []} the first check fails and reports "removed".
        if (removed == null) {
            throw Util.missingProperty("removed", "removed", reader)
        } else if (created == null) {
            throw Util.missingProperty("created", "created", reader)
        } else if (updated == null) {
            throw Util.missingProperty("updated", "updated", reader)
        }
        return AppointmentUpdatesDTO(
            removed = removed,
            created = created,
            updated = updated
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentUpdatesDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order whatever the input order was, so a read-then-write
        // round trip can reorder keys and drops any unknown keys that fromJson skipped.
        writer.beginObject()
        writer.name("removed")
        listOfUUIDAdapter.toJson(writer, value.removed)
        writer.name("created")
        listOfAppointmentDTOAdapter.toJson(writer, value.created)
        writer.name("updated")
        listOfAppointmentDTOAdapter.toJson(writer, value.updated)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) { // Preallocate buffer with approximate size.
      append("GeneratedJsonAdapter(").append("AppointmentUpdatesDTO").append(')')
    }
}
