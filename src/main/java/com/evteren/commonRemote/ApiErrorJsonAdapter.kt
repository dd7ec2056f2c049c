/*
 * Reads and writes ApiError as JSON with Moshi, mapping error_code and message to its two fields.
 * fromJson records which fields appeared in a bit mask. If both appeared, it calls the primary
 * constructor directly. Otherwise it invokes the Kotlin defaults constructor by reflection, so
 * omitted fields get their empty-string defaults. toJson always writes both names.
 */
package com.evteren.commonRemote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {
    /**
     * Order matters: selectName returns 0 for error_code and 1 for message, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error_code",
        "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "errorCode")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("ApiError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiError {
        // Starts with all bits set; reading error_code clears bit 0 and reading message clears bit
        // 1. Example: with only error_code present, -1 and -2 gives -2, so the defaults path runs.
        var localFieldMask: Int = -1
        var errorCode: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorCode = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than replaced by the default.
                    if (errorCode == null) {
                        throw unexpectedNull("errorCode", "error_code", reader)
                    }
                    localFieldMask = localFieldMask and (1.inv())
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw unexpectedNull("message", "message", reader)
                    }
                    localFieldMask = localFieldMask and (2.inv())
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -4, meaning both bits were cleared, so both locals are known to be
        // non-null.
        return if (localFieldMask == 0xFFFFFFFC.toInt()) {
            ApiError(
                errorCode = errorCode as String,
                message = message as String
            )
        } else {
            val localConstructor: Constructor<ApiError> = this.constructorRef ?:
            ApiError::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Set bits in the mask tell the defaults constructor which arguments to replace, so
            // nulls in those slots are ignored.
            localConstructor.newInstance(errorCode,
                    message,
                    localFieldMask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_code")
        this.stringAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
