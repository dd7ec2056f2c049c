/*
 * Converts a task subcategory to and from a JSON object with two optional string keys. fromJson
 * never fails on a missing or null value, and it skips unknown keys. toJson writes both keys in a
 * fixed order.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class TaskSubCategoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TaskSubCategoryDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "enumeration",
        "displayText"
    )
    /**
     * One nullable String adapter covers both keys, so a JSON null reads back as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "enumeration"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TaskSubCategoryDTO {
        var string: String? = null
        var string2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An absent key and an explicit null give the same result, so they cannot be
                    // told apart afterwards.
                    string = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    string2 = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Even an empty object {} succeeds, giving both fields null.
        return TaskSubCategoryDTO(string, string2)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TaskSubCategoryDTO?) {
        // Only the record itself must be non-null, while its fields may be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enumeration")
        nullableStringAdapter.toJson(writer, value.enumeration)
        writer.name("displayText")
        nullableStringAdapter.toJson(writer, value.displayText)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskSubCategoryDTO)"
    }
}
