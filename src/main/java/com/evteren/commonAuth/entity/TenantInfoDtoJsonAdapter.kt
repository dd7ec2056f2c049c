/*
 * Converts TenantInfoDto to and from a JSON object with the single key data, handing the nested
 * object to a TenantData adapter obtained from Moshi. It has no missing or null check for this
 * key: both an absent and a null data produce a null tenantData.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TenantInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TenantInfoDto>() {

    private val options = JsonReader.Options.of("data")

    private val nullableTenantDataAdapter: JsonAdapter<TenantData?> =
        moshi.adapter(TenantData::class.java, emptySet(), "tenantData")

    override fun toString(): String = "GeneratedJsonAdapter(TenantInfoDto)"

    override fun fromJson(reader: JsonReader): TenantInfoDto {
        reader.beginObject()

        var tenantData: TenantData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated data key replaces the earlier value, and unknown keys are skipped
                // below.
                0 -> tenantData = nullableTenantDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return TenantInfoDto(tenantData)
    }

    override fun toJson(writer: JsonWriter, value_: TenantInfoDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // A null tenantData is passed through to the nullable adapter rather than rejected.
        nullableTenantDataAdapter.toJson(writer, value_.tenantData)
        writer.endObject()
    }
}
