/*
 * Converts between JSON objects and UserSettingsDto with Moshi, using one double adapter for both
 * fields. Both keys are required: a JSON null fails while reading, an absent key fails after the
 * object closes, and unknown keys are skipped. Writing emits both keys in a fixed order.
 */
package com.evteren.remoteconfiguration.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserSettingsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UserSettingsDto>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("workingDayLength", "overtimePerDay")

    /**
     * One adapter serves both fields; the name passed at lookup only labels it in Moshi's error
     * reporting.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "workingDayLength")

    override fun fromJson(reader: JsonReader): UserSettingsDto {
        // Null means the key has not been seen yet; a repeated key overwrites, so the last one
        // wins.
        var workingDayLength: Double? = null
        var overtimePerDay: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> workingDayLength = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workingDayLength", "workingDayLength", reader)
                1 -> overtimePerDay = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("overtimePerDay", "overtimePerDay", reader)
            }
        }
        reader.endObject()
        // If both keys are absent, the error names workingDayLength, since it is checked first.
        return UserSettingsDto(
            workingDayLength = workingDayLength ?: throw Util.missingProperty("workingDayLength", "workingDayLength", reader),
            overtimePerDay = overtimePerDay ?: throw Util.missingProperty("overtimePerDay", "overtimePerDay", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSettingsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workingDayLength")
        doubleAdapter.toJson(writer, value.workingDayLength)

        writer.name("overtimePerDay")
        doubleAdapter.toJson(writer, value.overtimePerDay)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserSettingsDto)"
}
