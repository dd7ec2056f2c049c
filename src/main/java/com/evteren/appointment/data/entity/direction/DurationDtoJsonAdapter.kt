/*
 * Converts between DurationDto and a JSON object with "text" and "value" keys, using one string
 * and one int adapter from Moshi. fromJson reads the keys in any order, skips unknown ones, and
 * builds the DTO only when both keys were present; toJson writes both keys in a fixed order.
 */
package com.evteren.appointment.data.entity.direction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DurationDto>() {

    /**
     * The position of each name here is the number selectName returns, so reordering this list
     * means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "value"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.java,
        emptySet(), "value"
    )

    override fun toString(): String = "GeneratedJsonAdapter(DurationDto)"

    override fun fromJson(reader: JsonReader): DurationDto {
        reader.beginObject()

        var text: String? = null
        var value: Int? = null

        while (reader.hasNext()) {
            // Example: {"value":7,"x":[1],"text":"a"} gives 1, -1 and then 0, producing
            // DurationDto(text = "a", value = 7); a key that appears twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null fails here at once, while an absent key fails
                    // only after the loop.
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }
                1 -> {
                    value = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "value__",
                        "value",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return DurationDto(
            text = text ?: throw Util.missingProperty(
                "text",
                "text",
                reader
            ),
            value = value ?: throw Util.missingProperty(
                "value__",
                "value",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DurationDto?) {
        // Null is refused rather than written as JSON null, so a caller with a nullable value must
        // use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("value")
        intAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
