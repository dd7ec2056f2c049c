/*
 * Converts one route step between its snake_case JSON object and StepDto with Moshi, passing each
 * nested value to an adapter looked up from the Moshi instance at construction. fromJson matches
 * keys against the options table and stores each value in a local nullable variable. It builds
 * StepDto only after the whole object is read, so a missing required key is reported at the end.
 * toJson writes the same eight JSON names in a fixed order. maneuver is the only field that may be
 * null or absent.
 */
package com.evteren.appointment.data.entity.direction

import com.evteren.common.data.entity.task.LatLngDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StepDtoJsonAdapter(moshi: Moshi) : JsonAdapter<StepDto>() {
    /**
     * The position in this list is the index selectName returns, so entries must stay in the order
     * the when branches in fromJson expect; for example, "polyline" is index 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "distance",
        "duration",
        "end_location",
        "html_instructions",
        "maneuver",
        "polyline",
        "start_location",
        "travel_mode",
    )

    private val distanceDtoAdapter: JsonAdapter<DistanceDto> = moshi.adapter(
        DistanceDto::class.java,
        emptySet(),
        "distance",
    )

    private val durationDtoAdapter: JsonAdapter<DurationDto> = moshi.adapter(
        DurationDto::class.java,
        emptySet(),
        "duration",
    )

    /**
     * This adapter is reused for start_location as well, although it was created with the end
     * location's name.
     */
    private val latLngDTOAdapter: JsonAdapter<LatLngDTO> = moshi.adapter(
        LatLngDTO::class.java,
        emptySet(),
        "endLocation",
    )

    /**
     * This adapter serves both html_instructions and travel_mode, and fromJson guards each of its
     * results with an explicit null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "htmlInstructions",
    )

    /**
     * This is the same String lookup as above, but typed as nullable so that a JSON null for
     * maneuver is accepted without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "maneuver",
    )

    private val polylineDtoAdapter: JsonAdapter<PolylineDto> = moshi.adapter(
        PolylineDto::class.java,
        emptySet(),
        "polyline",
    )

    /**
     * If a key appears twice, the later value wins, because each branch simply overwrites its
     * variable.
     */
    override fun fromJson(reader: JsonReader): StepDto {
        var distance: DistanceDto? = null
        var duration: DurationDto? = null
        var endLocation: LatLngDTO? = null
        var htmlInstructions: String? = null
        var maneuver: String? = null
        var polyline: PolylineDto? = null
        var startLocation: LatLngDTO? = null
        var travelMode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A required value is null-checked as soon as it is read, so an explicit JSON null
            // fails with unexpectedNull. A key that never appears is caught after the loop with
            // missingProperty instead.
            when (reader.selectName(options)) {
                0 -> distance = distanceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                1 -> duration = durationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                2 -> endLocation = latLngDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endLocation", "end_location", reader)
                3 -> htmlInstructions = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("htmlInstructions", "html_instructions", reader)
                // There is no null check here, so maneuver stays null both when its value is null
                // and when the key is absent.
                4 -> maneuver = nullableStringAdapter.fromJson(reader)
                5 -> polyline = polylineDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("polyline", "polyline", reader)
                6 -> startLocation = latLngDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startLocation", "start_location", reader)
                7 -> travelMode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("travelMode", "travel_mode", reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required fields are validated, which leaves the
        // reader positioned after this object.
        reader.endObject()
        return StepDto(
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            endLocation = endLocation ?: throw Util.missingProperty("endLocation", "end_location", reader),
            htmlInstructions = htmlInstructions ?: throw Util.missingProperty("htmlInstructions", "html_instructions", reader),
            maneuver = maneuver,
            polyline = polyline ?: throw Util.missingProperty("polyline", "polyline", reader),
            startLocation = startLocation ?: throw Util.missingProperty("startLocation", "start_location", reader),
            travelMode = travelMode ?: throw Util.missingProperty("travelMode", "travel_mode", reader),
        )
    }

    /**
     * Null is rejected instead of being written, and the message points callers to nullSafe().
     * Keys are then written in the same order and under the same names that fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, value: StepDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        distanceDtoAdapter.toJson(writer, value.distance)
        writer.name("duration")
        durationDtoAdapter.toJson(writer, value.duration)
        writer.name("end_location")
        latLngDTOAdapter.toJson(writer, value.endLocation)
        writer.name("html_instructions")
        stringAdapter.toJson(writer, value.htmlInstructions)
        writer.name("maneuver")
        nullableStringAdapter.toJson(writer, value.maneuver)
        writer.name("polyline")
        polylineDtoAdapter.toJson(writer, value.polyline)
        writer.name("start_location")
        latLngDTOAdapter.toJson(writer, value.startLocation)
        writer.name("travel_mode")
        stringAdapter.toJson(writer, value.travelMode)
        writer.endObject()
    }

    /**
     * This is a fixed label naming the target type; it does not describe any value.
     */
    override fun toString(): String = "GeneratedJsonAdapter(StepDto)"
}
