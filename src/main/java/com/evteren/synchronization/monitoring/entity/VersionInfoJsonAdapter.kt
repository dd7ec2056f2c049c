/*
 * Converts VersionInfo to and from a JSON object through Moshi, accepting keys in any order and
 * skipping unknown ones. Because includeBeta has a declared default, fromJson records in mask0
 * whether that key was read. It then picks either the plain constructor or a defaults-aware
 * constructor, which is looked up reflectively and cached in constructorRef. versionNumber is
 * required and may not be null.
 */
package com.evteren.synchronization.monitoring.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("includeBeta", "versionNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "includeBeta")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "versionNumber")

  /**
   * Filled on the first read that lacks includeBeta; if two threads reach that read together, each
   * may look up the constructor, and the later write replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<VersionInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(VersionInfo)"

  override fun fromJson(reader: JsonReader): VersionInfo {
    var includeBeta: Boolean? = false
    var versionNumber: String? = null
    // Bit 0 stays set while includeBeta was not read, so its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          includeBeta = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includeBeta",
              "includeBeta", reader)
          // Clears bit 0: -1 and 1.inv() gives -2, which equals 1.inv().
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          versionNumber = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("versionNumber", "versionNumber", reader)
        }
      }
    }
    reader.endObject()
    // This is true only when includeBeta was read, as in
    // {"includeBeta":true,"versionNumber":"2.1"}; the cast below cannot fail because branch 0
    // assigned a non-null value.
    if (mask0 == 1.inv()) {
      return VersionInfo(
          includeBeta = includeBeta as Boolean,
          versionNumber = versionNumber ?:
              throw Util.missingProperty("versionNumber", "versionNumber", reader)
      )
    } else {
      // Use the synthetic defaults constructor so the declared default of includeBeta applies.
      val localConstructor: Constructor<VersionInfo> = this.constructorRef ?:
          VersionInfo::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      // For {"versionNumber":"2.1"}, mask0 stays -1, so bit 0 makes the constructor ignore the
      // passed false and apply the declared default; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          includeBeta,
          versionNumber ?: throw Util.missingProperty("versionNumber", "versionNumber", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VersionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("includeBeta")
    booleanAdapter.toJson(writer, value_.includeBeta)
    writer.name("versionNumber")
    stringAdapter.toJson(writer, value_.versionNumber)
    writer.endObject()
  }
}
