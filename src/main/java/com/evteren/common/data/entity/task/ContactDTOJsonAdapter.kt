/*
 * Maps ContactDTO to and from a JSON object with the keys phone, mobile and mail, reading and
 * writing all three through one nullable string adapter. No field is required, so reading never
 * fails on a missing or null key and yields null for it. Unknown keys are skipped, and a repeated
 * key keeps its last value.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ContactDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ContactDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "mobile", "mail")
    /**
     * It is requested under the name phone, yet it serves all three fields, since they share the
     * String type.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): ContactDTO {
        reader.beginObject()
        var phone: String? = null
        var mobile: String? = null
        var mail: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = nullableStringAdapter.fromJson(reader)
                1 -> mobile = nullableStringAdapter.fromJson(reader)
                2 -> mail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missingProperty check, so an empty object {} gives a ContactDTO with all
        // three fields null.
        return ContactDTO(
            phone = phone,
            mobile = mobile,
            mail = mail
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContactDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("mail")
        nullableStringAdapter.toJson(writer, value_.mail)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContactDTO)"
    }
}
