/*
 * Reads and writes AddressDto as a JSON object keyed by its property names. fromJson collects each
 * key into a local variable, skips unknown keys, and builds the object after the closing brace.
 * Only id must be present and non-null; the text fields and country fall back to null. toJson
 * writes all six keys in the options order and delegates country to the adapter Moshi finds for
 * CountryDto.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDto>() {
    /**
     * The position decides the selectName result, from city as 0 through zip as 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "country", "id", "number",
            "street", "zip")

    /**
     * One adapter serves all four text fields; the "city" label only names it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "city")

    private val nullableCountryDtoAdapter: JsonAdapter<CountryDto?> =
            moshi.adapter(CountryDto::class.java, emptySet(), "country")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): AddressDto {
        var city: String? = null
        var country: CountryDto? = null
        var id: Int? = null
        var number: String? = null
        var street: String? = null
        var zip: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and a missing key both leave city null, so the two cases can't
                // be told apart after reading.
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> country = nullableCountryDtoAdapter.fromJson(reader)
                // Fractional or out-of-range numbers, such as 3.5 or 2147483648, fail in the
                // reader rather than being truncated.
                2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                3 -> number = nullableStringAdapter.fromJson(reader)
                4 -> street = nullableStringAdapter.fromJson(reader)
                5 -> zip = nullableStringAdapter.fromJson(reader)
                -1 -> {  // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked only here, so an object holding only optional keys, like {"city":"X"},
        // fails as missing id.
        return AddressDto(
                city = city,
                country = country,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                number = number,
                street = street,
                zip = zip
                )
    }

    override fun toJson(writer: JsonWriter, value: AddressDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        // Null text fields are passed to the string adapter as null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("country")
        nullableCountryDtoAdapter.toJson(writer, value.country)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value.number)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddressDto)"
    }
}
