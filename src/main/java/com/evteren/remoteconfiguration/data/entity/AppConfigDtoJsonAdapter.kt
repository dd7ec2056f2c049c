/*
 * Converts AppConfigDto to and from JSON with Moshi, passing each field to an adapter fetched once
 * at construction. fromJson accepts names in any order and skips unknown ones. It records in a bit
 * mask whether minimalNetworkForDownload was present. That mask picks between the plain
 * constructor and a cached reflective one that applies the LTE default. toJson writes both fields
 * in a fixed order.
 */
package com.evteren.remoteconfiguration.data.entity

import com.evteren.remoteconfiguration.domain.entity.NetworkType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AppConfigDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfigDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("syncIntervals", "minimalNetworkForDownload")

  private val syncIntervalsDtoAdapter: JsonAdapter<SyncIntervalsDto> =
      moshi.adapter(SyncIntervalsDto::class.java, emptySet(), "syncIntervals")

  private val networkTypeAdapter: JsonAdapter<NetworkType> =
      moshi.adapter(NetworkType::class.java, emptySet(), "minimalNetworkForDownload")

  /**
   * Filled on the first read that lacks minimalNetworkForDownload and reused afterwards; volatile
   * so other threads see it, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<AppConfigDto>? = null

  public override fun fromJson(reader: JsonReader): AppConfigDto {
    var syncIntervals: SyncIntervalsDto? = null
    var minimalNetworkForDownload: NetworkType? = null
    // Starts with every bit set, meaning each defaulted parameter still takes its default; bit 1
    // (value 2) belongs to minimalNetworkForDownload, the second parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while an absent key is reported only after
        // the object ends; a repeated key overwrites the earlier value.
        0 -> syncIntervals = syncIntervalsDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("syncIntervals",
            "syncIntervals", reader)
        1 -> {
          minimalNetworkForDownload = networkTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimalNetworkForDownload", "minimalNetworkForDownload", reader)
          // Clear the default bit of minimalNetworkForDownload
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: -1 and 0xfffffffd gives 0xfffffffd, so a document with the field lands here;
    // without it the mask stays -1 and the else branch runs.
    if (mask0 == 0xfffffffd.toInt()) {
      // Every parameter with a default was read, so call the constructor directly
      return AppConfigDto(
          syncIntervals = syncIntervals ?: throw Util.missingProperty("syncIntervals", "syncIntervals", reader),
          minimalNetworkForDownload = minimalNetworkForDownload as NetworkType
      )
    } else {
      // Use the synthetic defaults constructor through reflection
      val localConstructor: Constructor<AppConfigDto> = this.constructorRef
          ?: AppConfigDto::class.java.getDeclaredConstructor(SyncIntervalsDto::class.java,
              NetworkType::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The null passed for an absent minimalNetworkForDownload is replaced by its default because
      // its mask bit is still set; the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          syncIntervals ?: throw Util.missingProperty("syncIntervals", "syncIntervals", reader),
          minimalNetworkForDownload,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: AppConfigDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("syncIntervals")
    syncIntervalsDtoAdapter.toJson(writer, value_.syncIntervals)
    writer.name("minimalNetworkForDownload")
    networkTypeAdapter.toJson(writer, value_.minimalNetworkForDownload)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AppConfigDto").append(')') }
}
