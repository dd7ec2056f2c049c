/*
 * Reads and writes NameDto as a JSON object with the keys firstName and lastName through Moshi's
 * streaming API. Both names go through one nullable String adapter, so a missing or null key
 * yields a null field rather than an error. Keys outside these two are skipped.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NameDtoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NameDto>() {
    /**
     * Indices 0 and 1 select the firstName and lastName branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "firstName")
    override fun fromJson(reader: JsonReader): NameDto? {
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return NameDto(
                firstName = firstName,
                lastName = lastName)
    }

    override fun toJson(writer: JsonWriter, value_: NameDto?) {
        // A null DTO is rejected here; a caller that needs null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(NameDto).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NameDto")
        append(')')
    }
}
