/*
 * Converts RefreshTokenDto to and from a JSON object whose only recognised key is iss, using a
 * String adapter fetched from the Moshi instance at construction. Reading scans every key, keeps
 * the iss value and skips the rest, while writing emits exactly that one key.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenDto>() {

    private val options = JsonReader.Options.of("iss")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshUrl")

    override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenDto)"

    override fun fromJson(reader: JsonReader): RefreshTokenDto {
        reader.beginObject()

        var refreshUrl: String? = null

        while (reader.hasNext()) {
            // selectName returns 0 for iss and -1 for any other key, and a repeated iss overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> refreshUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshUrl", "iss", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An absent iss fails here, while an explicit null for it was already rejected inside the
        // loop.
        return RefreshTokenDto(refreshUrl ?: throw Util.missingProperty("refreshUrl", "iss",
            reader))
    }

    override fun toJson(writer: JsonWriter, value_: RefreshTokenDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iss")
        stringAdapter.toJson(writer, value_.refreshUrl)
        writer.endObject()
    }
}
