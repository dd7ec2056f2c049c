/*
 * Converts RealmAccess to and from a JSON object with a single "roles" string array, using a
 * List<String> adapter that the constructor gets from Moshi. fromJson skips unknown keys and
 * throws when roles is null or absent. toJson rejects a null RealmAccess.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RealmAccessJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RealmAccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roles")

  /**
   * Types.newParameterizedType keeps the String element type, which a lookup by the plain List
   * class would lose.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "roles")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RealmAccess").append(')') }

  public override fun fromJson(reader: JsonReader): RealmAccess {
    var roles: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roles = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles",
            "roles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing roles key arrives here as null and throws, while an empty JSON array gives an
    // empty list.
    return RealmAccess(
        roles = roles ?: throw Util.missingProperty("roles", "roles", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RealmAccess?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roles")
    listOfStringAdapter.toJson(writer, value_.roles)
    writer.endObject()
  }
}
