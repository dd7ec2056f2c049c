/*
 * Reads and writes FileHeaderDTO as a JSON object with six required keys. fromJson collects each
 * value into a nullable local and throws at once if a key holds JSON null. After endObject it
 * throws for the first key that never appeared, so the DTO is built only when all six are present.
 * UUID and ZonedDateTime conversion is left to the adapters the supplied Moshi returns for those
 * types.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime
import java.util.UUID

class FileHeaderDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FileHeaderDTO>() {

  /**
   * The order must match the when branches in fromJson, so "filename" is 0 and "owner" is 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filename", "extension", "url",
      "fileNameKey", "lastModified", "owner")

  /**
   * This one String adapter is shared by fileName, extension, url and owner.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileName")

  /**
   * The adapter lookups run in the constructor, so the Moshi passed in must already handle UUID
   * and ZonedDateTime when this adapter is created.
   */
  private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(),
      "fileNameKey")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "lastModified")

  override fun toString(): String = "GeneratedJsonAdapter(FileHeaderDTO)"

  override fun fromJson(reader: JsonReader): FileHeaderDTO {
    var fileName: String? = null
    var extension: String? = null
    var url: String? = null
    var fileNameKey: UUID? = null
    var lastModified: ZonedDateTime? = null
    var owner: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given as JSON null fails here through unexpectedNull. A key that is missing fails
        // later, after the loop, through missingProperty.
        0 -> fileName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fileName", "filename", reader)
        1 -> extension = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("extension", "extension", reader)
        2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        3 -> fileNameKey = uUIDAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fileNameKey", "fileNameKey", reader)
        4 -> lastModified = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastModified", "lastModified", reader)
        5 -> owner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner", "owner",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key, and skipValue consumes its whole
          // value, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order. For example, {"filename":"a","extension":"pdf"} leaves url
    // null, so missingProperty throws for url before any object is built.
    return FileHeaderDTO(
        fileName = fileName ?: throw Util.missingProperty("fileName", "filename", reader),
        extension = extension ?: throw Util.missingProperty("extension", "extension", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        fileNameKey = fileNameKey ?: throw Util.missingProperty("fileNameKey", "fileNameKey",
            reader),
        lastModified = lastModified ?: throw Util.missingProperty("lastModified", "lastModified",
            reader),
        owner = owner ?: throw Util.missingProperty("owner", "owner", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FileHeaderDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filename")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("extension")
    stringAdapter.toJson(writer, value.extension)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("fileNameKey")
    uUIDAdapter.toJson(writer, value.fileNameKey)
    writer.name("lastModified")
    zonedDateTimeAdapter.toJson(writer, value.lastModified)
    writer.name("owner")
    stringAdapter.toJson(writer, value.owner)
    writer.endObject()
  }
}
