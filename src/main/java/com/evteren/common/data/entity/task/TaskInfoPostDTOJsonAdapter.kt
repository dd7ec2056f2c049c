/*
 * Converts the posted task info record to and from a JSON object with four required string keys.
 * fromJson takes the keys in any order, skips unknown ones and throws on an explicit null. Once
 * the object is closed, it names the first absent key, or else builds the record. toJson writes
 * all four keys in a fixed order.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

class TaskInfoPostDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TaskInfoPostDTO>() {

    /**
     * The index of each name here selects the branch in fromJson, so adding a key means adding a
     * branch with the matching number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "infoTypeEnum",
        "createdBy",
        "createdAt"
    )
    /**
     * A single String adapter is reused for all four keys. The name passed only labels a failed
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TaskInfoPostDTO {
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var string4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On -1 the unmatched name is still pending, so skipName and then skipValue discard
            // the whole pair.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null comes back as null from the String adapter and is turned into an
                    // error here. An absent key instead leaves the local null for the checks after
                    // the loop.
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                1 -> {
                    string2 = stringAdapter.fromJson(reader)
                    if (string2 == null) {
                        throw Util.unexpectedNull(
                            "infoTypeEnum",
                            "infoTypeEnum",
                            reader
                        )
                    }
                }
                2 -> {
                    string3 = stringAdapter.fromJson(reader)
                    if (string3 == null) {
                        throw Util.unexpectedNull(
                            "createdBy",
                            "createdBy",
                            reader
                        )
                    }
                }
                3 -> {
                    string4 = stringAdapter.fromJson(reader)
                    if (string4 == null) {
                        throw Util.unexpectedNull(
                            "createdAt",
                            "createdAt",
                            reader
                        )
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in the order message, infoTypeEnum, createdBy, createdAt. For
        // example, {"createdBy":"a"} fails naming message.
        return if (string == null) {
            throw Util.missingProperty("message", "message", reader)
        } else if (string2 == null) {
            throw Util.missingProperty("infoTypeEnum", "infoTypeEnum", reader)
        } else if (string3 == null) {
            throw Util.missingProperty("createdBy", "createdBy", reader)
        } else if (string4 != null) {
            TaskInfoPostDTO(string, string2, string3, string4)
        } else {
            throw Util.missingProperty("createdAt", "createdAt", reader)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TaskInfoPostDTO?) {
        // A null record is refused, and nullSafe() is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // createdAt is written as the stored string, with no date formatting.
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("infoTypeEnum")
        stringAdapter.toJson(writer, value.infoTypeEnum)
        writer.name("createdBy")
        stringAdapter.toJson(writer, value.createdBy)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskInfoPostDTO)"
    }
}
