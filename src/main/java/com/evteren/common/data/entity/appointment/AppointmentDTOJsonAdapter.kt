/*
 * Converts AppointmentDTO to and from JSON with Moshi, delegating each property to an adapter
 * resolved once from the given Moshi. fromJson matches keys by position in options and collects
 * values into locals. A bitmask records which of the six defaulted properties appeared. If all six
 * appeared, the object is built through the primary constructor. Otherwise it is built through
 * Kotlin's synthetic default-argument constructor, which is looked up by reflection and cached.
 * toJson writes all twelve properties in a fixed order.
 */
package com.evteren.common.data.entity.appointment

import com.evteren.common.data.entity.task.AddressDTO
import com.evteren.common.data.entity.task.CustomerDTO
import com.evteren.common.data.entity.task.TaskDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.Instant
import java.lang.reflect.Constructor
import java.util.UUID

class AppointmentDTOJsonAdapter    (    moshi: Moshi) : JsonAdapter<AppointmentDTO>() {

    /**
     * fromJson depends on this order. selectName returns a matched key's index, and branches 0 to
     * 11 assume exactly this sequence, which also follows the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "preferredFrom", "preferredTo",
        "lastModifiedAt", "type",
        "zoneId", "tasks",
        "customer", "address",
        "confirmed", "statuses",
        "expectedDriveDuration"
    )

    /**
     * The last argument only names the property in error messages. Construction fails unless the
     * given Moshi can supply UUID and Instant adapters, since Moshi has no built-in ones for them.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(
        UUID::class.java,
        emptySet(), "id"
    )

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(
        Instant::class.java,
        emptySet(), "preferredFrom"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "lastModifiedAt"
    )

    /**
     * Used for type and zoneId, so a JSON null is passed through rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "type"
    )

    private val listOfTaskDTOAdapter: JsonAdapter<List<TaskDTO>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            TaskDTO::class.java
        ),
        emptySet(), "tasks"
    )

    private val nullableCustomerDTOAdapter: JsonAdapter<CustomerDTO?> = moshi.adapter(
        CustomerDTO::class.java,
        emptySet(), "customer"
    )

    private val addressDTOAdapter: JsonAdapter<AddressDTO> = moshi.adapter(
        AddressDTO::class.java,
        emptySet(), "address"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "confirmed"
    )

    private val listOfAppointmentStatusUpdateDTOAdapter:
            JsonAdapter<List<AppointmentStatusUpdateDTO>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            AppointmentStatusUpdateDTO::class.java
        ), emptySet(), "statuses"
    )

    /**
     * Asks for the boxed Long, whose adapter accepts JSON null; the primitive long adapter would
     * fail on it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "expectedDriveDuration"
    )

    @Volatile
    private var constructorRef: Constructor<AppointmentDTO>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentDTO)"

    /**
     * A required property given as JSON null fails at once via unexpectedNull. A required property
     * that is absent fails via missingProperty only after the whole object is read, checked in
     * parameter order, so a missing id is reported first.
     */
    override fun fromJson(reader: JsonReader): AppointmentDTO {
        var appointmentId: UUID? = null
        var preferredFrom: Instant? = null
        var preferredTo: Instant? = null
        var lastModifiedAt: String? = null
        var type: String? = null
        // Starts with every bit set. A defaulted property clears the bit at its parameter index
        // when its key appears: type 0x10, zoneId 0x20, tasks 0x40, customer 0x80, statuses 0x400,
        // expectedDriveDuration 0x800. For the nullable ones, an explicit null still clears the
        // bit.
        var mask1 = 0xffffffff.toInt()
        var zoneId: String? = null
        var tasks: List<TaskDTO>? = null
        var customer: CustomerDTO? = null
        var address: AddressDTO? = null
        var confirmed: Boolean? = null
        var statuses: List<AppointmentStatusUpdateDTO>? = null
        var expectedDriveDuration: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // are skipped to keep the reader aligned. Unknown keys are ignored rather than
                    // rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> appointmentId = uUIDAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id", reader
                    )
                1 -> preferredFrom = instantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "preferredFrom", "preferredFrom",
                        reader
                    )
                2 -> preferredTo = instantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "preferredTo", "preferredTo",
                        reader
                    )
                3 -> lastModifiedAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "lastModifiedAt", "lastModifiedAt",
                        reader
                    )
                4 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    zoneId = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                // tasks (like statuses below) rejects an explicit null because its type is a
                // non-null list. Only omitting the key yields the empty-list default.
                6 -> {
                    tasks = listOfTaskDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tasks", "tasks", reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    customer = nullableCustomerDTOAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                // address and confirmed are required and have no default, so they clear no mask
                // bit.
                8 -> address = addressDTOAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                9 -> confirmed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "confirmed", "confirmed",
                        reader
                    )
                10 -> {
                    statuses = listOfAppointmentStatusUpdateDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "statuses", "statuses",
                            reader
                        )
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    expectedDriveDuration =
                        nullableLongAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff30f is the start value with all six defaulted bits cleared
        // (0x10+0x20+0x40+0x80+0x400+0x800 = 0xcf0), meaning every defaulted key appeared. In that
        // case tasks and statuses hold non-null values, which is why the casts below succeed.
        return if (mask1 == 0xfffff30f.toInt()) {
            AppointmentDTO(
                appointmentId
                    ?: throw Util.missingProperty("id", "id", reader),
                preferredFrom
                    ?: throw Util.missingProperty(
                        "preferredFrom", "preferredFrom",
                        reader
                    ),
                preferredTo
                    ?: throw Util.missingProperty(
                        "preferredTo", "preferredTo",
                        reader
                    ),
                lastModifiedAt
                    ?: throw Util.missingProperty("lastModifiedAt", "lastModifiedAt", reader),
                type, zoneId, tasks as List<TaskDTO>,
                customer, address
                    ?: throw Util.missingProperty(
                        "address", "address",
                        reader
                    ),
                confirmed
                    ?: throw Util.missingProperty(
                        "confirmed", "confirmed",
                        reader
                    ),
                statuses as List<AppointmentStatusUpdateDTO>, expectedDriveDuration
            )
        } else {
            // The synthetic constructor applies the declared default to each parameter whose mask
            // bit is still set. Example: JSON lacking only tasks and statuses gives 0xfffff30f |
            // 0x440 = 0xfffff74f, so both become emptyList() and the nulls passed for them are
            // ignored.
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // The types must match the synthetic signature exactly. They are the twelve
                // properties (confirmed as primitive boolean, expectedDriveDuration as boxed Long,
                // lists as java.util.List), followed by the Int mask and the marker type.
                constructor = AppointmentDTO::class.java.getDeclaredConstructor(
                    UUID::class.java,
                    Instant::class.java, Instant::class.java,
                    String::class.java, String::class.java,
                    String::class.java,
                    MutableList::class.java, CustomerDTO::class.java,
                    AddressDTO::class.java, Boolean::class.javaPrimitiveType,
                    MutableList::class.java, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructor
            }
            // The trailing null fills the marker parameter.
            val result = constructor!!.newInstance(
                appointmentId ?: throw Util.missingProperty(
                    "id", "id",
                    reader
                ),
                preferredFrom
                    ?: throw Util.missingProperty(
                        "preferredFrom", "preferredFrom",
                        reader
                    ),
                preferredTo
                    ?: throw Util.missingProperty(
                        "preferredTo", "preferredTo",
                        reader
                    ),
                lastModifiedAt
                    ?: throw Util.missingProperty("lastModifiedAt", "lastModifiedAt", reader),
                type, zoneId, tasks, customer, address ?: throw Util.missingProperty(
                    "address", "address",
                    reader
                ),
                confirmed ?: throw Util.missingProperty(
                    "confirmed", "confirmed",
                    reader
                ),
                statuses, expectedDriveDuration, mask1,
                null
            )
            result
        }
    }

    /**
     * Writes keys in the same order as options. Unless the writer has serializeNulls enabled,
     * Moshi drops a name whose value is written as null, such as an absent customer.
     */
    override fun toJson(writer: JsonWriter, value: AppointmentDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        uUIDAdapter.toJson(writer, value.id)
        writer.name("preferredFrom")
        instantAdapter.toJson(
            writer,
            value.preferredFrom
        )
        writer.name("preferredTo")
        instantAdapter.toJson(
            writer,
            value.preferredTo
        )
        writer.name("lastModifiedAt")
        stringAdapter
            .toJson(writer, value.lastModifiedAt)
        writer.name("type")
        nullableStringAdapter
            .toJson(writer, value.type)
        writer.name("zoneId")
        nullableStringAdapter
            .toJson(writer, value.zoneId)
        writer.name("tasks")
        listOfTaskDTOAdapter.toJson(
            writer,
            value.tasks
        )
        writer.name("customer")
        nullableCustomerDTOAdapter
            .toJson(writer, value.customer)
        writer.name("address")
        addressDTOAdapter.toJson(
            writer,
            value.address
        )
        writer.name("confirmed")
        booleanAdapter.toJson(
            writer,
            value.confirmed
        )
        writer.name("statuses")
        listOfAppointmentStatusUpdateDTOAdapter.toJson(
            writer,
            value.statuses
        )
        writer.name("expectedDriveDuration")
        nullableLongAdapter.toJson(
            writer,
            value.expectedDriveDuration
        )
        writer.endObject()
    }
}
