/*
 * Converts AddressDataResourcesDto to and from a JSON object, handing each nested value to the
 * adapter Moshi returns for its type. The constructor fetches those adapters once from the Moshi
 * instance. fromJson reads keys in any order into local variables and builds the object only after
 * the closing brace. toJson writes the five keys in a fixed order. Every field is required, so an
 * explicit null or an absent key makes reading fail.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressDataResourcesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressDataResourcesDto>() {
    /**
     * The position in this list is what selectName returns, so the when branches 0 to 4 below must
     * stay in the same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "address", "contact", "name", "geo")

    /**
     * The last argument only names the field for error messages. For these non-null properties a
     * JSON null comes back as null here, and fromJson turns that into an error.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")

    private val addressDtoAdapter: JsonAdapter<AddressDto> =
            moshi.adapter(AddressDto::class.java, emptySet(), "address")

    private val contactDtoAdapter: JsonAdapter<ContactDto> =
            moshi.adapter(ContactDto::class.java, emptySet(), "contact")

    private val nameDtoAdapter: JsonAdapter<NameDto> = moshi.adapter(NameDto::class.java,
            emptySet(), "name")

    private val geoDtoAdapter: JsonAdapter<GeoDto> = moshi.adapter(GeoDto::class.java,
            emptySet(), "geo")

    override fun fromJson(reader: JsonReader): AddressDataResourcesDto {
        var id: Long? = null
        var address: AddressDto? = null
        var contact: ContactDto? = null
        var name: NameDto? = null
        var geo: GeoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                // A number sent as a string, such as "7", still parses to 7L, but a JSON null
                // throws a JsonDataException that includes the reader path.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> address = addressDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("address", "address", reader)
                2 -> contact = contactDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("contact", "contact", reader)
                3 -> name = nameDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                4 -> geo = geoDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geo", "geo",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value, whatever shape that value has.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so the first absent field is the one
        // reported: {"id":1} fails on address.
        return AddressDataResourcesDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                contact = contact ?: throw Util.missingProperty("contact", "contact", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                geo = geo ?: throw Util.missingProperty("geo", "geo", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value: AddressDataResourcesDto?) {
        // Callers that need nulls must wrap this adapter with nullSafe(), which handles null
        // before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("address")
        addressDtoAdapter.toJson(writer, value.address)
        writer.name("contact")
        contactDtoAdapter.toJson(writer, value.contact)
        writer.name("name")
        nameDtoAdapter.toJson(writer, value.name)
        writer.name("geo")
        geoDtoAdapter.toJson(writer, value.geo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddressDataResourcesDto)"
    }
}
