/*
 * Moshi adapter for the generic FsaResponse wrapper, built with exactly one type argument whose
 * adapter handles the data field. fromJson reads the five known names in any order and skips all
 * others. It requires a non-null message, while data, error, correlationId and code may be absent
 * or null. toJson writes the five fields in a fixed order.
 */
package com.evteren.commonRemote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Type

class FsaResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<FsaResponse<T>>() {
    /**
     * T needs exactly one resolved type, e.g. FsaResponse<List<X>> supplies List<X>.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "error", "message",
        "correlationId", "code")

    /**
     * Adapter for T taken from types[0]. Its result is stored without a checked cast, so a missing
     * data field yields null even when T is non-nullable.
     */
    private val nullableTNullableAnyAdapter: JsonAdapter<T> = (moshi.adapter<T>(types[0],
        emptySet(), "data")) as JsonAdapter<T>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "error")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "correlationId")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FsaResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FsaResponse<T> {
        var data: T? = null
        var error: Boolean? = null
        var message: String? = null
        var correlationId: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = this.nullableTNullableAnyAdapter.fromJson(reader)
                1 -> error = this.nullableBooleanAdapter.fromJson(reader)
                // An explicit JSON null message fails here; a missing message fails after the loop
                // with missingProperty.
                2 -> message = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                    "message", reader)
                3 -> correlationId = this.nullableStringAdapter.fromJson(reader)
                4 -> code = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The cast of data to T is unchecked and does not fail at this point.
        return FsaResponse(data = data as T, error = error, message = message ?: throw missingProperty("message",
                "message", reader), correlationId = correlationId, code = code)
    }

    override fun toJson(writer: JsonWriter, value: FsaResponse<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableTNullableAnyAdapter.toJson(writer, value.data)
        writer.name("error")
        // For null values, the writer's serializeNulls setting decides whether the name is kept.
        this.nullableBooleanAdapter.toJson(writer, value.error)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("correlationId")
        this.nullableStringAdapter.toJson(writer, value.correlationId)
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
