/*
 * Reads and writes CountryDto as a JSON object with the keys code, id and name. The constructor
 * takes a string adapter and an int adapter from Moshi. fromJson gathers keys in any order and
 * builds the object once the object closes, failing only when id is absent or null. toJson always
 * emits the three keys in the options order.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CountryDto>() {
    /**
     * This order must match branches 0 to 2 of the selectName switch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): CountryDto {
        var code: String? = null
        var id: Int? = null
        var name: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                // {"id":null} fails here with unexpectedNull, while {} gets through the loop and
                // fails later with missingProperty.
                1 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {  // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"code":"AB","id":4} gives CountryDto("AB", 4, null).
        return CountryDto(
                code = code,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name
                )
    }

    override fun toJson(writer: JsonWriter, value: CountryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CountryDto)"
    }
}
