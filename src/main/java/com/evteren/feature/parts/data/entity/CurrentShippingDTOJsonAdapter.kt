/*
 * Reads and writes CurrentShippingDTO as a JSON object using Moshi's streaming reader and writer.
 * The constructor asks the Moshi instance for one delegate adapter per value type, and fromJson
 * and toJson pass each property through those delegates. Reading collects values into locals in
 * whatever order keys arrive and builds the DTO only once the object ends, so id is checked both
 * when it arrives as null and when it never appears. Writing names all twenty keys in a fixed
 * order, and whether null values reach the output depends on the writer's serializeNulls setting.
 */
package com.evteren.feature.parts.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.ZonedDateTime

import java.util.UUID

class CurrentShippingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentShippingDTO>() {

    /**
     * A key's position in this table is the number that fromJson's when matches, so "city" is 0
     * and "zip" is 19. Reordering or inserting entries without renumbering those branches would
     * put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "city",
            "comment",
            "country",
            "deliveryServiceUrl",
            "deliveryType",
            "estimatedDate",
            "id",
            "notReceivedBy",
            "notReceivedDate",
            "notReceivedReason",
            "receivedBy",
            "receivedDate",
            "returnedBy",
            "returnedDate",
            "shipped",
            "state",
            "street",
            "streetNumber",
            "trackingCode",
            "zip"
    )

    /**
     * One String adapter serves every string property. The last argument only labels errors if the
     * lookup fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(),
            "city"
    )

    /**
     * Shared by the four date properties. If Moshi has no ZonedDateTime adapter registered, this
     * lookup throws and the adapter cannot be built.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(
                ZonedDateTime::class.java,
                emptySet(),
                "estimatedDate"
        )

    /**
     * The declared type is non-null, but fromJson can still return null for a JSON null, which is
     * why id is checked where it is read.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(
            UUID::class.java,
            emptySet(),
            "id"
    )

    /**
     * javaObjectType requests the boxed Boolean, whose adapter accepts JSON null. The primitive
     * boolean adapter would reject null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "shipped"
    )

    /**
     * Every local starts as null, so any absent key leaves its property null.
     */
    override fun fromJson(reader: JsonReader): CurrentShippingDTO {
        var city: String? = null
        var comment: String? = null
        var country: String? = null
        var deliveryServiceUrl: String? = null
        var deliveryType: String? = null
        var estimatedDate: ZonedDateTime? = null
        var id: UUID? = null
        var notReceivedBy: String? = null
        var notReceivedDate: ZonedDateTime? = null
        var notReceivedReason: String? = null
        var receivedBy: String? = null
        var receivedDate: ZonedDateTime? = null
        var returnedBy: String? = null
        var returnedDate: ZonedDateTime? = null
        var shipped: Boolean? = null
        var state: String? = null
        var street: String? = null
        var streetNumber: String? = null
        var trackingCode: String? = null
        var zip: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 without consuming the name. When
            // a key is repeated, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> city = nullableStringAdapter.fromJson(reader)
                1 -> comment = nullableStringAdapter.fromJson(reader)
                2 -> country = nullableStringAdapter.fromJson(reader)
                3 -> deliveryServiceUrl = nullableStringAdapter.fromJson(reader)
                4 -> deliveryType = nullableStringAdapter.fromJson(reader)
                5 -> estimatedDate = nullableZonedDateTimeAdapter.fromJson(reader)
                // An explicit "id": null fails at once with unexpectedNull and does not wait for
                // the end of the object.
                6 -> id =
                    uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                    )

                7 -> notReceivedBy = nullableStringAdapter.fromJson(reader)
                8 -> notReceivedDate = nullableZonedDateTimeAdapter.fromJson(reader)
                9 -> notReceivedReason = nullableStringAdapter.fromJson(reader)
                10 -> receivedBy = nullableStringAdapter.fromJson(reader)
                11 -> receivedDate = nullableZonedDateTimeAdapter.fromJson(reader)
                12 -> returnedBy = nullableStringAdapter.fromJson(reader)
                13 -> returnedDate = nullableZonedDateTimeAdapter.fromJson(reader)
                14 -> shipped = nullableBooleanAdapter.fromJson(reader)
                15 -> state = nullableStringAdapter.fromJson(reader)
                16 -> street = nullableStringAdapter.fromJson(reader)
                17 -> streetNumber = nullableStringAdapter.fromJson(reader)
                18 -> trackingCode = nullableStringAdapter.fromJson(reader)
                19 -> zip = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed to keep the reader
                    // aligned. For example, {"foo":[1,2],"id":…} drops "foo" and its whole array.
                    // A reader set to fail on unknown names throws in skipName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only reached after endObject. An id that never appeared is reported as missingProperty,
        // with the reader's path included.
        return CurrentShippingDTO(
                city,
                comment,
                country,
                deliveryServiceUrl,
                deliveryType,
                estimatedDate,
                id ?: throw Util.missingProperty(
                        "id",
                        "id",
                        reader
                ),
                notReceivedBy,
                notReceivedDate,
                notReceivedReason,
                receivedBy,
                receivedDate,
                returnedBy,
                returnedDate,
                shipped,
                state,
                street,
                streetNumber,
                trackingCode,
                zip
        )
    }

    override fun toJson(
            writer: JsonWriter,
            value: CurrentShippingDTO?
    ) {
        // Nullability is not handled here. Callers that need to write null must wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(
                writer,
                value.city
        )
        writer.name("comment")
        nullableStringAdapter.toJson(
                writer,
                value.comment
        )
        writer.name("country")
        nullableStringAdapter.toJson(
                writer,
                value.country
        )
        writer.name("deliveryServiceUrl")
        nullableStringAdapter.toJson(
                writer,
                value.deliveryServiceUrl
        )
        writer.name("deliveryType")
        nullableStringAdapter.toJson(
                writer,
                value.deliveryType
        )
        writer.name("estimatedDate")
        nullableZonedDateTimeAdapter.toJson(
                writer,
                value.estimatedDate
        )
        // id is never null, so this always writes a UUID value.
        writer.name("id")
        uUIDAdapter.toJson(
                writer,
                value.id
        )
        writer.name("notReceivedBy")
        nullableStringAdapter.toJson(
                writer,
                value.notReceivedBy
        )
        writer.name("notReceivedDate")
        nullableZonedDateTimeAdapter.toJson(
                writer,
                value.notReceivedDate
        )
        writer.name("notReceivedReason")
        nullableStringAdapter.toJson(
                writer,
                value.notReceivedReason
        )
        writer.name("receivedBy")
        nullableStringAdapter.toJson(
                writer,
                value.receivedBy
        )
        writer.name("receivedDate")
        nullableZonedDateTimeAdapter.toJson(
                writer,
                value.receivedDate
        )
        writer.name("returnedBy")
        nullableStringAdapter.toJson(
                writer,
                value.returnedBy
        )
        writer.name("returnedDate")
        nullableZonedDateTimeAdapter.toJson(
                writer,
                value.returnedDate
        )
        writer.name("shipped")
        nullableBooleanAdapter.toJson(
                writer,
                value.shipped
        )
        writer.name("state")
        nullableStringAdapter.toJson(
                writer,
                value.state
        )
        writer.name("street")
        nullableStringAdapter.toJson(
                writer,
                value.street
        )
        writer.name("streetNumber")
        nullableStringAdapter.toJson(
                writer,
                value.streetNumber
        )
        writer.name("trackingCode")
        nullableStringAdapter.toJson(
                writer,
                value.trackingCode
        )
        writer.name("zip")
        nullableStringAdapter.toJson(
                writer,
                value.zip
        )
        writer.endObject()
    }

    /**
     * Gives a readable label to this adapter when it shows up in logs or error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(CurrentShippingDTO)"
    }
}
