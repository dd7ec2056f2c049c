/*
 * Converts TaskHistoryDTO to and from a four-key JSON object, reading id through a Long adapter
 * and the three text fields through one shared String adapter. Reading walks the object once,
 * rejects null values, skips unknown keys and records in a bit mask whether id was seen. That mask
 * then picks the plain constructor or the one that fills defaults. Writing emits all four keys in
 * a fixed order.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class TaskHistoryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TaskHistoryDTO>() {
  /**
   * The positions in this list are the case numbers that selectName returns in fromJson, so
   * reordering it changes which field each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "createdAt", "title",
      "content")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "createdAt")

  /**
   * Caches the constructor that fills defaults. It is volatile so other threads see it once set,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TaskHistoryDTO>? = null

  override fun fromJson(reader: JsonReader): TaskHistoryDTO {
    var result: TaskHistoryDTO?
    reader.beginObject()
    var id: Long = 0
    var mask0 = -1
    var createdAt: String? = null
    var title: String? = null
    var content: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clear the bit of "id" so the default value is not applied
          mask0 = mask0 and 0x1.inv()
        }
        1 -> createdAt = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdAt", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> content = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("content", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is ever cleared, so this holds exactly when the JSON had an id. For example,
    // {"createdAt":"a","title":"b","content":"c"} leaves mask0 at -1 and takes the else branch,
    // where id becomes 0.
    if (mask0 == 0xFFFFFFFE.toInt()) {
      result = TaskHistoryDTO(
          id = id,
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          content = content ?: throw Util.missingProperty("content", "content", reader)
      )
    } else {
      var localConstructor: Constructor<TaskHistoryDTO>? = this.constructorRef
      if (localConstructor == null) {
        // Its parameters are the four properties, an int mask and a marker, and the mask tells it
        // which defaults to apply.
        localConstructor =
            TaskHistoryDTO::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      result = localConstructor!!.newInstance(
          id,
          createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          content ?: throw Util.missingProperty("content", "content", reader),
          mask0,
          null
      )
    }
    return result!!
  }

  override fun toJson(writer: JsonWriter, value: TaskHistoryDTO?) {
    // A null value stops writing before any output, so nullable values need the nullSafe wrapper.
    Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value!!.id)
    writer.name("createdAt")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "TaskHistoryDTO" + ")"
  }
}
