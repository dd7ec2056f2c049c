/*
 * Converts CustomerDTO to and from a JSON object with five keys, each read and written through a
 * nullable adapter taken from the Moshi instance at construction. On reading, fromJson fills local
 * variables as keys arrive in any order and builds the DTO only after the closing brace. On
 * writing, toJson emits the keys in one fixed order. A key absent from the input leaves its
 * property null, and a key seen twice keeps its last value.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CustomerDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson depend on this order. Reordering the list without renumbering the branches sends
   * values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("companyName",
      "contactPerson", "contact", "additionalComments", "clientRating")

  /**
   * One instance serves all three String properties, not only companyName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  private val nullableContactDTOAdapter: JsonAdapter<ContactDTO?> =
      moshi.adapter(ContactDTO::class.java, emptySet(), "contact")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "clientRating")

  override fun fromJson(reader: JsonReader): CustomerDTO? {
    var companyName: String? = null
    var contactPerson: String? = null
    var contact: ContactDTO? = null
    var additionalComments: String? = null
    var clientRating: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyName = nullableStringAdapter.fromJson(reader)
        1 -> contactPerson = nullableStringAdapter.fromJson(reader)
        2 -> contact = nullableContactDTOAdapter.fromJson(reader)
        3 -> additionalComments = nullableStringAdapter.fromJson(reader)
        // A fractional number such as 4.5 makes the Long adapter throw rather than round, while 4
        // becomes 4L.
        4 -> clientRating = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerDTO(
        companyName = companyName,
        contactPerson = contactPerson,
        contact = contact,
        additionalComments = additionalComments,
        clientRating = clientRating
    )
  }

  override fun toJson(writer: JsonWriter, value: CustomerDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value.companyName)
    writer.name("contactPerson")
    nullableStringAdapter.toJson(writer, value.contactPerson)
    writer.name("contact")
    nullableContactDTOAdapter.toJson(writer, value.contact)
    writer.name("additionalComments")
    nullableStringAdapter.toJson(writer, value.additionalComments)
    writer.name("clientRating")
    nullableLongAdapter.toJson(writer, value.clientRating)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CustomerDTO)"
}
