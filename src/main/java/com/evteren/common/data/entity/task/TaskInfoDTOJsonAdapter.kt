/*
 * Converts a task info record to and from a JSON object with the keys createdAt, createdBy,
 * displayText, enumeration, id and message. fromJson reads the keys in any order and keeps each
 * value in a local. It rejects an explicit JSON null at once. After the object closes, it reports
 * the first required key that never appeared, or else builds the record. toJson writes all six
 * keys in a fixed order through the same per-type adapters that were resolved once in the
 * constructor.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.time.ZonedDateTime

class TaskInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TaskInfoDTO>() {

    /**
     * selectName returns the position of a matched key in this list, or -1 for any other key, so
     * the when branches in fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdAt",
        "createdBy",
        "displayText",
        "enumeration",
        "id",
        "message"
    )
    /**
     * The Moshi instance must supply an adapter for ZonedDateTime. The lookup happens once here,
     * and the name passed only labels lookup failures.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(), "createdAt"
    )
    /**
     * One String adapter serves createdBy, displayText, enumeration and message alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "createdBy"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TaskInfoDTO {
        // Each local stays null until its key is read, so a null after the loop means the key was
        // absent.
        var zonedDateTime: ZonedDateTime? = null
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var long: Long? = null
        var string4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A matched name is consumed, but on -1 it is left in place, which is why both
            // skipName and skipValue are needed to step past an unknown pair.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value, so the last one wins. A later
                    // explicit null still throws even if a value was read before.
                    zonedDateTime = zonedDateTimeAdapter.fromJson(reader)
                    if (zonedDateTime == null) {
                        throw Util.unexpectedNull("createdAt", "createdAt", reader)
                    }
                }
                1 -> {
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("createdBy", "createdBy", reader)
                    }
                }
                2 -> {
                    string2 = stringAdapter.fromJson(reader)
                    if (string2 == null) {
                        throw Util.unexpectedNull("displayText", "displayText", reader)
                    }
                }
                3 -> {
                    string3 = stringAdapter.fromJson(reader)
                    if (string3 == null) {
                        throw Util.unexpectedNull("enumeration", "enumeration", reader)
                    }
                }
                4 -> {
                    long = longAdapter.fromJson(reader)
                    if (long == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                5 -> {
                    string4 = stringAdapter.fromJson(reader)
                    if (string4 == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in field order, so only the first is reported. For example, a
        // body lacking both id and message fails naming id.
        return if (zonedDateTime == null) {
            throw Util.missingProperty("createdAt", "createdAt", reader)
        } else if (string == null) {
            throw Util.missingProperty("createdBy", "createdBy", reader)
        } else if (string2 == null) {
            throw Util.missingProperty("displayText", "displayText", reader)
        } else if (string3 == null) {
            throw Util.missingProperty("enumeration", "enumeration", reader)
        } else if (long == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (string4 != null) {
            TaskInfoDTO(zonedDateTime, string, string2, string3, long, string4)
        } else {
            throw Util.missingProperty("message", "message", reader)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TaskInfoDTO?) {
        // Nulls are refused rather than written, so callers needing nullable output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, in the same order as the options list.
        writer.beginObject()
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("createdBy")
        stringAdapter.toJson(writer, value.createdBy)
        writer.name("displayText")
        stringAdapter.toJson(writer, value.displayText)
        writer.name("enumeration")
        stringAdapter.toJson(writer, value.enumeration)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()

    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskInfoDTO)"
    }
}
