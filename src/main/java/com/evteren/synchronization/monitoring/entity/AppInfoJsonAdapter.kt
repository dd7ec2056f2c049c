/*
 * Converts AppInfo to and from a JSON object with six named fields. fromJson walks the object
 * once, hands each value to the shared String or Boolean adapter, and records in a bitmask which
 * defaulted fields appeared. It then builds AppInfo through the plain constructor or, when a
 * defaulted field is absent, through a cached reflective constructor. toJson writes the same six
 * fields in a fixed order.
 */
package com.evteren.synchronization.monitoring.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AppInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppInfo>() {
    /**
     * The indices here are what selectName returns, so this order must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationName",
            "beta",
            "cpuTypeName",
            "mac", "modelName", "versionNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "applicationName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "beta")

    @Volatile
    private var constructorRef: Constructor<AppInfo>? = null

    override fun toString(): String = buildString(30) {
                append("GeneratedJsonAdapter(").append("AppInfo").append(')')
            }

    override fun fromJson(reader: JsonReader): AppInfo {
        var applicationName: String? = null
        var beta: Boolean = false
        var cpuTypeName: String? = null
        var mac: String? = null
        var modelName: String? = null
        var versionNumber: String? = null
        // Every bit starts set. Reading beta clears the bit with value 2 and reading cpuTypeName
        // clears 4, so a bit still set means that parameter takes its declared default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options, so its value is skipped and unknown
            // keys are ignored. A present key holding JSON null throws unexpectedNull, unlike an
            // absent key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> applicationName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("applicationName", "applicationName", reader)
                1 -> {
                    beta = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("beta", "beta", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    cpuTypeName = stringAdapter.fromJson(reader) as String? ?: throw unexpectedNull("cpuTypeName", "cpuTypeName", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> mac = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mac", "mac", reader)
                4 -> modelName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("modelName", "modelName", reader)
                5 -> versionNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull("versionNumber", "versionNumber", reader)
            }
        }

        reader.endObject()

        // -1 with bits 2 and 4 cleared is -7. That means both defaulted fields were read, so the
        // plain constructor gets every value; a missing required field still throws
        // missingProperty.
        return if (mask0 == -7) {
            AppInfo(applicationName = applicationName ?: throw missingProperty("applicationName", "applicationName", reader), beta = beta, cpuTypeName = cpuTypeName as String, mac = mac ?: throw missingProperty("mac", "mac", reader), modelName = modelName ?: throw missingProperty("modelName", "modelName", reader), versionNumber = versionNumber ?: throw missingProperty("versionNumber", "versionNumber", reader))
        } else {
            // Example: JSON with beta but no cpuTypeName leaves mask0 at -3. This constructor
            // takes a trailing Int mask and marker, receives null for cpuTypeName, and uses
            // "NEUTRAL" because bit 4 is still set.
            val localContructor = this.constructorRef
                    ?: AppInfo::class.java.getDeclaredConstructor(String::class.java,
                            Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localContructor.newInstance(applicationName ?: throw missingProperty("applicationName", "applicationName", reader),
                    beta,
                    cpuTypeName,
                    mac ?: throw missingProperty("mac", "mac", reader),
                    modelName ?: throw missingProperty("modelName", "modelName", reader),
                    versionNumber ?: throw missingProperty("versionNumber", "versionNumber", reader),
                    mask0,
                    null)
        }
    }

    /**
     * Always writes all six names, defaults included. Null input throws, so nullable values need
     * the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: AppInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("applicationName")
            stringAdapter.toJson(writer, value_.applicationName)
            writer.name("beta")
            booleanAdapter.toJson(writer, value_.beta)
            writer.name("cpuTypeName")
            stringAdapter.toJson(writer, value_.cpuTypeName)
            writer.name("mac")
            stringAdapter.toJson(writer, value_.mac)
            writer.name("modelName")
            stringAdapter.toJson(writer, value_.modelName)
            writer.name("versionNumber")
            stringAdapter.toJson(writer, value_.versionNumber)
            writer.endObject()
        }
    }
}
