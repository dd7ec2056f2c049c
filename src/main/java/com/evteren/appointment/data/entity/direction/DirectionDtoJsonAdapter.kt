/*
 * Reads and writes DirectionDto as a JSON object keyed "geocoded_waypoints", "routes" and
 * "status", mapping the snake_case key to the geocodedWaypoints property. Three adapters are
 * fetched from Moshi once in the constructor: two for parameterized List types, which hand element
 * parsing to the GeocodedWaypointDto and RouteDto adapters, and one for String. fromJson fills
 * nullable locals while looping over keys, then checks presence after endObject. toJson writes the
 * three keys in declaration order.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DirectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DirectionDto>() {
    /**
     * selectName maps these keys to indices 0, 1 and 2 in this order, and returns -1 for any other
     * key, which the loop skips.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("geocoded_waypoints", "routes", "status")
    /**
     * The type token built with newParameterizedType carries the element class, so Moshi supplies
     * a list adapter that parses each element as GeocodedWaypointDto.
     */
    private val listOfGeocodedWaypointDtoAdapter: JsonAdapter<List<GeocodedWaypointDto>> =
        moshi.adapter<List<GeocodedWaypointDto>>(
            Types.newParameterizedType(List::class.java, GeocodedWaypointDto::class.java),
            emptySet(),
            "geocodedWaypoints"
        )
    private val listOfRouteDtoAdapter: JsonAdapter<List<RouteDto>> =
        moshi.adapter<List<RouteDto>>(
            Types.newParameterizedType(List::class.java, RouteDto::class.java), emptySet(),
            "routes"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "status")

    override fun toString(): String = buildString(22) {
        append("GeneratedJsonAdapter(")
        append("DirectionDto")
        append(')')
    }

    override fun fromJson(reader: JsonReader): DirectionDto {
        var geocodedWaypoints: List<GeocodedWaypointDto>? = null
        var routes: List<RouteDto>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example {"status":"OK","extra":1} sets status, skips extra, and then fails after
            // endObject because geocoded_waypoints is absent.
            when (reader.selectName(this.options)) {
                0 -> {
                    geocodedWaypoints = this.listOfGeocodedWaypointDtoAdapter.fromJson(reader)
                    if (geocodedWaypoints == null)
                        throw Util.unexpectedNull(
                            "geocodedWaypoints", "geocoded_waypoints",
                            reader
                        )
                }
                1 -> {
                    routes = this.listOfRouteDtoAdapter.fromJson(reader)
                    if (routes == null)
                        throw Util.unexpectedNull("routes", "routes", reader)
                }
                2 -> {
                    status = this.stringAdapter.fromJson(reader)
                    if (status == null)
                        throw Util.unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Checks run in field order, so when several keys are missing only geocoded_waypoints is
        // reported.
        if (geocodedWaypoints == null) throw Util.missingProperty(
            "geocodedWaypoints", "geocoded_waypoints",
            reader
        )
        else if (routes == null) throw Util.missingProperty("routes", "routes", reader)
        else if (status == null) throw Util.missingProperty("status", "status", reader)
        else return DirectionDto(geocodedWaypoints, routes, status)
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null output
     * must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DirectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geocoded_waypoints")
        this.listOfGeocodedWaypointDtoAdapter.toJson(writer, value_.geocodedWaypoints)
        writer.name("routes")
        this.listOfRouteDtoAdapter.toJson(writer, value_.routes)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
