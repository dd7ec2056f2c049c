/*
 * Converts LegDto to and from a JSON object with nine snake_case keys. fromJson reads keys in any
 * order through a single selectName loop, fills one nullable local per property, skips
 * unrecognised keys, and only after closing the object checks that all nine were seen. Nested
 * values are not parsed here: the distance, duration, location, step list and string list fields
 * are each handed to an adapter that is obtained from Moshi once, at construction. Several
 * adapters serve more than one field of the same type. toJson emits every key, in the same order
 * as the options list, and refuses a null leg.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Types
import com.evteren.common.data.entity.task.LatLngDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LegDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegDto>() {

    /**
     * Each name's position is the index selectName returns and the when branch that handles it, so
     * adding or moving a key requires matching changes in fromJson, toJson and the constructor
     * call.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "distance",
        "duration",
        "end_address",
        "end_location",
        "start_address",
        "start_location",
        "steps",
        "traffic_speed_entry",
        "via_waypoint"
    )

    /**
     * The adapters below are resolved from the Moshi instance when this adapter is built, so a
     * type Moshi cannot handle fails at construction rather than during the first parse.
     */
    private val distanceDtoAdapter: JsonAdapter<DistanceDto> = moshi.adapter(
        DistanceDto::class.java,
        emptySet(), "distance"
    )

    private val durationDtoAdapter: JsonAdapter<DurationDto> = moshi.adapter(
        DurationDto::class.java,
        emptySet(), "duration"
    )

    /**
     * Used for both endAddress and startAddress.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "endAddress"
    )

    /**
     * Used for both endLocation and startLocation.
     */
    private val latLngDTOAdapter: JsonAdapter<LatLngDTO> = moshi.adapter(
        LatLngDTO::class.java,
        emptySet(), "endLocation"
    )

    private val listOfStepDtoAdapter: JsonAdapter<List<StepDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StepDto::class.java
            ), emptySet(), "steps"
        )

    /**
     * Used for both trafficSpeedEntry and viaWaypoint, each a list of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "trafficSpeedEntry"
        )

    override fun toString(): String = "GeneratedJsonAdapter(LegDto)"

    /**
     * Reads a single JSON object and requires every one of its nine known keys; a nested value
     * that its own adapter rejects fails the whole leg.
     */
    override fun fromJson(reader: JsonReader): LegDto {
        reader.beginObject()

        var distance: DistanceDto? = null
        var duration: DurationDto? = null
        var endAddress: String? = null
        var endLocation: LatLngDTO? = null
        var startAddress: String? = null
        var startLocation: LatLngDTO? = null
        var steps: List<StepDto>? = null
        var trafficSpeedEntry: List<String>? = null
        var viaWaypoint: List<String>? = null

        // Example: for {"steps":[],"extra":0,"distance":{…},…}, "steps" selects 6 and goes to the
        // step-list adapter, "extra" selects -1 and is skipped, and "distance" selects 0. The
        // order of keys in the input does not matter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    distance = distanceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "distance",
                        "distance",
                        reader
                    )
                }
                1 -> {
                    duration = durationDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "duration",
                        "duration",
                        reader
                    )
                }
                2 -> {
                    endAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endAddress",
                        "end_address",
                        reader
                    )
                }
                3 -> {
                    endLocation = latLngDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "endLocation",
                        "end_location",
                        reader
                    )
                }
                4 -> {
                    startAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startAddress",
                        "start_address",
                        reader
                    )
                }
                5 -> {
                    startLocation = latLngDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "startLocation",
                        "start_location",
                        reader
                    )
                }
                6 -> {
                    // Each element of the array is parsed by the step-list adapter; an empty array
                    // gives an empty list, which counts as present.
                    steps = listOfStepDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "steps",
                        "steps",
                        reader
                    )
                }
                7 -> {
                    trafficSpeedEntry =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "trafficSpeedEntry",
                            "traffic_speed_entry",
                            reader
                        )
                }
                8 -> {
                    viaWaypoint = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "viaWaypoint",
                        "via_waypoint",
                        reader
                    )
                }
            }
        }
        // Closing the object first consumes its trailing brace, and the missing-key checks that
        // follow then see the complete set of keys.
        reader.endObject()
        // Each missing key throws in the order of the arguments, so an object lacking both
        // distance and steps reports distance.
        return LegDto(
            distance = distance ?: throw Util.missingProperty(
                "distance",
                "distance",
                reader
            ),
            duration = duration ?: throw Util.missingProperty(
                "duration",
                "duration",
                reader
            ),
            endAddress = endAddress ?: throw Util.missingProperty(
                "endAddress",
                "end_address",
                reader
            ),
            endLocation = endLocation ?: throw Util.missingProperty(
                "endLocation",
                "end_location",
                reader
            ),
            startAddress = startAddress ?: throw Util.missingProperty(
                "startAddress",
                "start_address",
                reader
            ),
            startLocation = startLocation ?: throw Util.missingProperty(
                "startLocation",
                "start_location",
                reader
            ),
            steps = steps ?: throw Util.missingProperty("steps", "steps", reader),
            trafficSpeedEntry = trafficSpeedEntry ?: throw Util.missingProperty(
                "trafficSpeedEntry",
                "traffic_speed_entry",
                reader
            ),
            viaWaypoint = viaWaypoint ?: throw Util.missingProperty(
                "viaWaypoint",
                "via_waypoint",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: LegDto?) {
        // A null leg throws instead of producing JSON null; a nullable value has to go through
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as the options list, whatever order they had
        // when read, and a JSON value is written for every key.
        writer.beginObject()
        writer.name("distance")
        distanceDtoAdapter.toJson(writer, value.distance)
        writer.name("duration")
        durationDtoAdapter.toJson(writer, value.duration)
        writer.name("end_address")
        stringAdapter.toJson(writer, value.endAddress)
        writer.name("end_location")
        latLngDTOAdapter.toJson(writer, value.endLocation)
        writer.name("start_address")
        stringAdapter.toJson(writer, value.startAddress)
        writer.name("start_location")
        latLngDTOAdapter.toJson(writer, value.startLocation)
        writer.name("steps")
        listOfStepDtoAdapter.toJson(writer, value.steps)
        writer.name("traffic_speed_entry")
        listOfStringAdapter.toJson(
            writer,
            value.trafficSpeedEntry
        )
        writer.name("via_waypoint")
        listOfStringAdapter.toJson(writer, value.viaWaypoint)
        writer.endObject()
    }
}
