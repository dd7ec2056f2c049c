/*
 * Converts ResourceAccess to and from a JSON object with the single key account, handing the
 * nested value to the Account adapter that Moshi supplies at construction. Unknown keys are
 * skipped, so extra fields in the input do not make parsing fail.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResourceAccessJsonAdapter(moshi: Moshi) : JsonAdapter<ResourceAccess>() {

    private val options = JsonReader.Options.of("account")

    private val accountAdapter: JsonAdapter<Account> = moshi.adapter(Account::class.java,
        emptySet(), "account")

    override fun toString(): String = "GeneratedJsonAdapter(ResourceAccess)"

    override fun fromJson(reader: JsonReader): ResourceAccess {
        reader.beginObject()

        var account: Account? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for account is rejected at once, and a repeated key keeps the last
                // value.
                0 -> account = accountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "account", "account", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Reaching the end of the object without an account key throws a missing-property error.
        return ResourceAccess(account ?: throw Util.missingProperty("account", "account",
            reader))
    }

    override fun toJson(writer: JsonWriter, value_: ResourceAccess?): Unit {
        // Callers that need to write null must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        accountAdapter.toJson(writer, value_.account)
        writer.endObject()
    }
}
