/*
 * Converts between Account and JSON using Moshi. fromJson reads the "roles" key through a
 * list-of-strings adapter and skips every other key. It builds Account only after the object is
 * closed. toJson writes the single "roles" field back.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Account>() {
  /**
   * A name's position in this list is the index selectName returns, so it must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roles")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "roles")

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("Account").append(')') }

  public override fun fromJson(reader: JsonReader): Account {
    var roles: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, and a duplicate "roles" key overwrites the earlier
        // value.
        0 -> roles = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles", "roles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only known once every key has been read: {"x":1} skips "x" and then throws here.
    return Account(
        roles = roles ?: throw Util.missingProperty("roles", "roles", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Account?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roles")
    listOfStringAdapter.toJson(writer, value_.roles)
    writer.endObject()
  }
}
