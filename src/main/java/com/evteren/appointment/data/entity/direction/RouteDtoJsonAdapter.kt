/*
 * Converts RouteDto to and from a JSON object by handing each field to a child adapter, fetched
 * once from the Moshi instance at construction. fromJson gathers values into nullable locals while
 * keys arrive in any order. It builds the RouteDto only after endObject, so a missing or null
 * field ends in an exception rather than a partly filled object. toJson writes all seven keys in a
 * fixed order.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RouteDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RouteDto>() {
    /**
     * A key's position here is the number that fromJson's when branches on, so this order must
     * match those branches; for example, summary is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bounds", "copyrights", "legs",
            "overview_polyline", "summary", "warnings", "waypoint_order")

    private val boundsDtoAdapter: JsonAdapter<BoundsDto> = moshi.adapter<BoundsDto>(BoundsDto::class.java,
            emptySet(), "bounds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "copyrights")

    // Parameterized type List<LegDto>
    private val listOfLegDtoAdapter: JsonAdapter<List<LegDto>> =
            moshi.adapter<List<LegDto>>(Types.newParameterizedType(List::class.java, LegDto::class.java), emptySet(),
                    "legs")

    private val polylineDtoAdapter: JsonAdapter<PolylineDto> = moshi.adapter<PolylineDto>(PolylineDto::class.java,
            emptySet(), "overviewPolyline")

    // Parameterized type List<String>
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "warnings")

    override fun toString(): String = "GeneratedJsonAdapter(RouteDto)"

    override fun fromJson(reader: JsonReader): RouteDto {
        var _reader = reader
        var bounds: BoundsDto? = null
        var copyrights: String? = null
        var legs: List<LegDto>? = null
        var overviewPolyline: PolylineDto? = null
        var summary: String? = null
        var warnings: List<String>? = null
        var waypointOrder: List<String>? = null
        _reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (_reader.hasNext()) {

            when (_reader.selectName(options)) {
                // A JSON null under a known key throws the JsonDataException built by
                // unexpectedNull, which names both the property and its JSON key.
                0 -> bounds = boundsDtoAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("bounds", "bounds", _reader)

                1 -> copyrights = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("copyrights", "copyrights",
                        _reader)

                2 -> legs = listOfLegDtoAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("legs", "legs", _reader)

                3 -> overviewPolyline = polylineDtoAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("overviewPolyline", "overview_polyline", _reader)

                4 -> summary = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("summary", "summary", _reader)

                5 -> warnings = listOfStringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("warnings", "warnings",
                        _reader)

                6 -> waypointOrder = listOfStringAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("waypointOrder", "waypoint_order", _reader)

                -1 -> {
                    // An unknown key (selectName gives -1) is skipped as a name and then its
                    // value, so the reader lands on the next key; an extra distance field, for
                    // example, is ignored.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Each local is checked only here, after the whole object has been consumed. The first
        // absent field in argument order throws from missingProperty, so a route lacking both
        // summary and warnings reports summary.
        return RouteDto(bounds ?: throw Util.missingProperty("bounds", "bounds", _reader), copyrights ?: throw
        Util.missingProperty("copyrights", "copyrights", _reader), legs ?: throw
        Util.missingProperty("legs", "legs", _reader),
                overviewPolyline ?: throw Util.missingProperty("overviewPolyline", "overview_polyline", _reader),
                summary ?: throw Util.missingProperty("summary", "summary", _reader), warnings ?: throw
                Util.missingProperty("warnings", "warnings", _reader),
                waypointOrder ?: throw Util.missingProperty("waypointOrder", "waypoint_order", _reader))
    }

    override fun toJson(writer: JsonWriter, value: RouteDto?) {
        // A null route is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bounds")
        boundsDtoAdapter.toJson(writer, value.bounds)
        writer.name("copyrights")
        stringAdapter.toJson(writer, value.copyrights)
        writer.name("legs")
        listOfLegDtoAdapter.toJson(writer, value.legs)
        writer.name("overview_polyline")
        polylineDtoAdapter.toJson(writer, value.overviewPolyline)
        writer.name("summary")
        stringAdapter.toJson(writer, value.summary)
        writer.name("warnings")
        listOfStringAdapter.toJson(writer, value.warnings)
        writer.name("waypoint_order")
        listOfStringAdapter.toJson(writer, value.waypointOrder)
        writer.endObject()
    }
}
