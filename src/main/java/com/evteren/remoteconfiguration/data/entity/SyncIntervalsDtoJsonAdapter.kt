/*
 * Converts between JSON objects and SyncIntervalsDto with Moshi, passing all four double fields
 * through one shared adapter. While reading, it records in a bit mask which keys appeared. If all
 * four are present it calls the normal constructor; otherwise it looks up, caches and calls the
 * Kotlin default-arguments constructor, so absent fields take their declared defaults. Unknown
 * keys are skipped, a JSON null for any field throws, and writing always emits all four keys in a
 * fixed order.
 */
package com.evteren.remoteconfiguration.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SyncIntervalsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SyncIntervalsDto>() {

    /**
     * Each index doubles as a mask bit in fromJson: position 0 is bit 0 and position 3 is bit 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "foregroundInbound",
            "foregroundOutbound",
            "backgroundInbound",
            "backgroundOutbound"
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "foregroundInbound")

    @Volatile
    private var constructorRef: Constructor<SyncIntervalsDto>? = null

    override fun fromJson(reader: JsonReader): SyncIntervalsDto {
        var foregroundInbound = 0.0
        var foregroundOutbound = 0.0
        var backgroundInbound = 0.0
        var backgroundOutbound = 0.0
        // Starts with every bit set, and each field read clears its own bit, so a bit still set
        // among the low four means that key never appeared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    foregroundInbound = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foregroundInbound", "foregroundInbound", reader)
                    // A repeated key overwrites the value and clears the same bit again, so the
                    // last occurrence wins.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    foregroundOutbound = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("foregroundOutbound", "foregroundOutbound", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    backgroundInbound = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundInbound", "backgroundInbound", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    backgroundOutbound = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundOutbound", "backgroundOutbound", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All four low bits cleared means every field was present, so no defaults are needed.
        return if (mask == 0xfffffff0.toInt()) {
            SyncIntervalsDto(
                foregroundInbound = foregroundInbound,
                foregroundOutbound = foregroundOutbound,
                backgroundInbound = backgroundInbound,
                backgroundOutbound = backgroundOutbound
            )
        } else {
            // Example: if only foregroundInbound and backgroundOutbound are present, the mask is
            // 0xfffffff6; bits 1 and 2 stay set, so foregroundOutbound and backgroundInbound take
            // their defaults and the 0.0 placeholders are ignored. The trailing null fills the
            // marker parameter.
            val localConstructor = constructorRef ?:
                    SyncIntervalsDto::class.java.getDeclaredConstructor(
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                foregroundInbound,
                foregroundOutbound,
                backgroundInbound,
                backgroundOutbound,
                mask,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SyncIntervalsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("foregroundInbound")
        doubleAdapter.toJson(writer, value.foregroundInbound)

        writer.name("foregroundOutbound")
        doubleAdapter.toJson(writer, value.foregroundOutbound)

        writer.name("backgroundInbound")
        doubleAdapter.toJson(writer, value.backgroundInbound)

        writer.name("backgroundOutbound")
        doubleAdapter.toJson(writer, value.backgroundOutbound)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SyncIntervalsDto)"
}
