/*
 * Converts TenantData to and from JSON with the keys tenant and multiTenant, using a nullable
 * String adapter and a Boolean adapter fetched once from Moshi. The two fields are treated
 * differently: tenant may be null or missing and then stays null, whereas multiTenant must be
 * present and non-null or reading fails. Keys outside the options list are skipped.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TenantDataJsonAdapter(moshi: Moshi) : JsonAdapter<TenantData>() {

    private val options = JsonReader.Options.of("tenant", "multiTenant")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tenant")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isMultiTenant")

    override fun toString(): String = "GeneratedJsonAdapter(TenantData)"

    override fun fromJson(reader: JsonReader): TenantData {
        reader.beginObject()

        var tenant: String? = null
        // Nullable here only so that a missing multiTenant key can be told apart from false.
        var isMultiTenant: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tenant = nullableStringAdapter.fromJson(reader)
                // Example: {"multiTenant": null} throws here, while {"tenant": null,
                // "multiTenant": true} yields TenantData(null, true).
                1 -> isMultiTenant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isMultiTenant", "multiTenant", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return TenantData(tenant, isMultiTenant ?: throw Util.missingProperty("isMultiTenant",
            "multiTenant", reader))
    }

    override fun toJson(writer: JsonWriter, value_: TenantData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tenant")
        // tenant goes to the nullable adapter even when it is null, so a null value is handed to
        // the writer rather than rejected.
        nullableStringAdapter.toJson(writer, value_.tenant)
        writer.name("multiTenant")
        booleanAdapter.toJson(writer, value_.isMultiTenant)
        writer.endObject()
    }
}
