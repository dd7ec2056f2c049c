/*
 * Maps GeocodedWaypointDto to and from a JSON object keyed "geocoder_status", "place_id" and
 * "types". fromJson matches each name against a fixed options list, fills one local per known key,
 * ignores other keys, and throws if a known key is null or never appears. Two adapters from Moshi
 * do the value work: one for strings, which handles two fields, and one for a list of strings.
 * toJson writes the three keys in the same order as the options list.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GeocodedWaypointDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeocodedWaypointDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "geocoder_status",
        "place_id",
        "types"
    )

    /**
     * Shared by geocoderStatus and placeId, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "geocoderStatus"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "types"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GeocodedWaypointDto)"

    override fun fromJson(reader: JsonReader): GeocodedWaypointDto {
        reader.beginObject()

        var geocoderStatus: String? = null
        var placeId: String? = null
        var types: List<String>? = null

        while (reader.hasNext()) {
            // Indices follow the options order: 0 status, 1 place id, 2 types, -1 any other key,
            // whose name and whole value are skipped; if a key repeats, its later value overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    geocoderStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "geocoderStatus",
                        "geocoder_status",
                        reader
                    )
                }
                1 -> {
                    placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "placeId",
                        "place_id",
                        reader
                    )
                }
                2 -> {
                    types = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "types_",
                        "types",
                        reader
                    )
                }
            }
        }
        // The object must be closed before the missing-key checks below, so an error raised there
        // already reflects the whole object; {"place_id":"p","types":[]} fails on geocoder_status.
        reader.endObject()
        return GeocodedWaypointDto(
            geocoderStatus = geocoderStatus ?: throw Util.missingProperty(
                "geocoderStatus",
                "geocoder_status",
                reader
            ),
            placeId = placeId ?: throw Util.missingProperty(
                "placeId",
                "place_id",
                reader
            ),
            types = types ?: throw Util.missingProperty("types_", "types", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GeocodedWaypointDto?) {
        // A null waypoint throws instead of emitting JSON null; wrap the adapter with nullSafe()
        // to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geocoder_status")
        stringAdapter.toJson(writer, value.geocoderStatus)
        writer.name("place_id")
        stringAdapter.toJson(writer, value.placeId)
        writer.name("types")
        listOfStringAdapter.toJson(writer, value.types)
        writer.endObject()
    }
}
