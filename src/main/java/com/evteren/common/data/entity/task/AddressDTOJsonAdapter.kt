/*
 * Reads and writes AddressDTO as a JSON object, using one shared adapter for the seven optional
 * strings and separate adapters for id and location. While reading, each known name stores its
 * value; for properties that have defaults, it also clears a bit in a mask. After the object ends,
 * the mask picks between the plain constructor and a reflective defaults constructor, which is
 * looked up once and then cached. Writing emits all nine keys in a fixed order.
 */
package com.evteren.common.data.entity.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("unused")
class AddressDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AddressDTO>() {
    @Volatile
    private var constructorRef: Constructor<AddressDTO>? = null
    /**
     * The order here fixes the numbers used in the when of fromJson: 0 is id and so on through 8,
     * which is note.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "street", "number", "city", "zip", "state", "countryCode", "location", "note")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "street")
    private val latLngDTOAdapter: JsonAdapter<LatLngDTO> = moshi.adapter(LatLngDTO::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): AddressDTO {
        reader.beginObject()
        var id = 0L
        // Each cleared bit marks a property with a default value that was present in the JSON.
        var mask0 = -1
        var street: String? = null
        var number: String? = null
        var city: String? = null
        var zip: String? = null
        var state: String? = null
        var countryCode: String? = null
        var location: LatLngDTO? = null
        var note: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id is rejected rather than defaulted, because id is a
                    // non-null Long.
                    id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // An explicit null still clears the bit. A present null and an absent key both
                    // leave street null, but they differ in the mask.
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                // location has no default, so it touches no mask bit, and bit 0x80 stays set in
                // every case.
                7 -> location = latLngDTOAdapter.fromJson(reader) ?: throw unexpectedNull("location", "location", reader)
                8 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 1+2+4+8+16+32+64+256 = 383, so clearing bits 0x1 through 0x40 and 0x100 from -1 gives -1
        // - 383 = -384.
        if (mask0 == -384) {
            // All properties with default values were present.
            return AddressDTO(
                id = id,
                street = street,
                number = number,
                city = city,
                zip = zip,
                state = state,
                countryCode = countryCode,
                location = location ?: throw missingProperty("location", "location", reader),
                note = note
            )
        } else {
            // Let the synthetic defaults constructor fill in the missing properties.
            val localConstructor: Constructor<AddressDTO> = this.constructorRef
                ?: AddressDTO::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, LatLngDTO::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Set bits in mask0 tell this constructor which arguments to replace with their
            // defaults. For example, JSON holding only street and location leaves mask0 = -3, so
            // id becomes 0 and the other strings become null. The trailing null fills the marker
            // parameter. A missing location still throws while the arguments are built, before the
            // call is made.
            return localConstructor.newInstance(
                id,
                street,
                number,
                city,
                zip,
                state,
                countryCode,
                location ?: throw missingProperty("location", "location", reader),
                note,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AddressDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list. Null strings are passed on to
        // nullableStringAdapter rather than skipped here.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("location")
        latLngDTOAdapter.toJson(writer, value_.location)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddressDTO)"
    }
}
