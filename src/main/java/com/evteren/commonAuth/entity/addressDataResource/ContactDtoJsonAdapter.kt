/*
 * Maps ContactDto to and from a JSON object, using the keys mail1 and phone1 for both reading and
 * writing, so a written object reads back unchanged. Both fields are optional, so fromJson never
 * fails on a missing key, only on malformed JSON or a non-string value.
 */
package com.evteren.commonAuth.entity.addressDataResource

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContactDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactDto>() {
    /**
     * Keys named email or phone are not matched here and are skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mail1", "phone1")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "email")

    override fun fromJson(reader: JsonReader): ContactDto {
        var email: String? = null
        var phone: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty object {} yields ContactDto(null, null), and a repeated mail1 keeps
                // only its last value.
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {  // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContactDto(
                email = email,
                phone = phone
                )
    }

    override fun toJson(writer: JsonWriter, value: ContactDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("mail1")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone1")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContactDto)"
    }
}
