/*
 * Converts UserDto to and from a JSON object with Moshi, one field at a time. fromJson matches
 * each key against a fixed options table and stores the value in a local nullable slot. It then
 * builds UserDto and throws if a required field was null or never appeared. toJson writes all
 * seventeen keys in the same order as that table. Both directions share the nested adapters, which
 * are taken from the Moshi instance once, at construction.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.evteren.commonAuth.entity.addressDataResource.AddressDataResourcesDto
import java.util.UUID

/**
 * Moshi Json Adapter for UserDto
 */
public class UserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDto>() {
    /**
     * The position of each name is the index that selectName returns, so index 0 is "id" and index
     * 16 is "startEndLocations". Inserting or removing a name shifts every later index, so all the
     * numbered branches in fromJson must be renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "addressDataKey", "addressDataResources", "deletedAt", "groups",
                "isActive", "isBackoffice", "isDispatch", "isEngineer", "isExternalAnonymEngineer",
                "isExternalEngineer", "isExternalNamedEngineer", "isExternalPartner", "keycloakId", "pudos",
                "skills", "startEndLocations")

    /**
     * A single UUID adapter serves both the "id" and "keycloakId" keys. The third argument is only
     * the property name that Moshi puts in its error messages.
     */
    private val uUIDAdapter: JsonAdapter<UUID> = moshi.adapter(UUID::class.java, emptySet(), "resourceId")

    /**
     * javaPrimitiveType selects the primitive int adapter, and the !! cannot fail for Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "addressDataKey")

    private val listOfAddressDataResourcesDtoAdapter: JsonAdapter<List<AddressDataResourcesDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, AddressDataResourcesDto::class.java), emptySet(),
            "addressDataResources")

    /**
     * Declared nullable, so a JSON null for deletedAt is stored as null instead of raising an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deletedAt")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.javaObjectType), emptySet(),
            "groups")

    /**
     * Shared by all eight boolean flags, from isActive to isExternalPartner.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    override fun toString(): String = "GeneratedJsonAdapter(UserDto)"

    /**
     * Reads one JSON object into a UserDto. Keys may come in any order, and unknown keys are
     * ignored. If a key is repeated, the later value overwrites the earlier one, because each
     * branch simply assigns its slot.
     */
    public override fun fromJson(reader: JsonReader): UserDto {
        // Each slot starts as null, so after the loop a null slot means either "key never seen"
        // or, for the optional fields, "explicit JSON null".
        var resourceId: UUID? = null
        var addressDataKey: Int? = null
        var addressDataResources: List<AddressDataResourcesDto>? = null
        var deletedAt: String? = null
        var groups: List<String>? = null
        var isActive: Boolean? = null
        var isBackoffice: Boolean? = null
        var isDispatch: Boolean? = null
        var isEngineer: Boolean? = null
        var isExternalAnonymEngineer: Boolean? = null
        var isExternalEngineer: Boolean? = null
        var isExternalNamedEngineer: Boolean? = null
        var isExternalPartner: Boolean? = null
        var keycloakId: UUID? = null
        var pudos: List<String>? = null
        var skills: List<String>? = null
        var startEndLocations: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index, or
            // -1 when the name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed. skipName consumes the unknown key, and skipValue then
                    // discards its whole value, including any nested arrays or objects, so the
                    // reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here raises unexpectedNull, which names both the Kotlin property
                    // resourceId and the JSON key "id". An absent key is only caught after the
                    // loop.
                    resourceId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceId", "id", reader)
                }
                1 -> {
                    addressDataKey = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("addressDataKey", "addressDataKey", reader)
                }
                2 -> {
                    addressDataResources =
                        listOfAddressDataResourcesDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressDataResources",
                                "addressDataResources", reader)
                }
                3 -> {
                    // No null check, so a missing deletedAt and an explicit null both end up as
                    // null in the result.
                    deletedAt = nullableStringAdapter.fromJson(reader)
                }
                // groups, pudos, skills and startEndLocations all accept null the same way,
                // through the shared nullable list adapter.
                4 -> groups = nullableListOfStringAdapter.fromJson(reader)
                5 -> {
                    isActive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                }
                6 -> {
                    isBackoffice = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isBackoffice", "isBackoffice", reader)
                }
                7 -> {
                    isDispatch = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isDispatch", "isDispatch", reader)
                }
                8 -> {
                    isEngineer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEngineer", "isEngineer", reader)
                }
                9 -> {
                    isExternalAnonymEngineer = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isExternalAnonymEngineer", "isExternalAnonymEngineer", reader)
                }
                10 -> {
                    isExternalEngineer = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isExternalEngineer", "isExternalEngineer", reader)
                }
                11 -> {
                    isExternalNamedEngineer = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isExternalNamedEngineer", "isExternalNamedEngineer", reader)
                }
                12 -> {
                    isExternalPartner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isExternalPartner", "isExternalPartner", reader)
                }
                13 -> {
                    keycloakId = uUIDAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keycloakId", "keycloakId", reader)
                }
                14 -> pudos = nullableListOfStringAdapter.fromJson(reader)
                15 -> skills = nullableListOfStringAdapter.fromJson(reader)
                16 -> startEndLocations = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        // endObject must follow the loop so the reader consumes the closing brace before the
        // object is built.
        reader.endObject()
        // Required slots that are still null here were never present in the JSON, so
        // missingProperty is thrown. For example, an object that has every key except
        // "isBackoffice" fails at that argument, after resourceId and the earlier fields have been
        // checked.
        return UserDto(
            resourceId = resourceId ?: throw Util.missingProperty("resourceId", "id", reader),
            addressDataKey = addressDataKey ?: throw Util.missingProperty("addressDataKey", "addressDataKey", reader),
            addressDataResources = addressDataResources
                    ?: throw Util.missingProperty("addressDataResources", "addressDataResources", reader),
            deletedAt = deletedAt,
            groups = groups,
            isActive = isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
            isBackoffice = isBackoffice ?: throw Util.missingProperty("isBackoffice", "isBackoffice", reader),
            isDispatch = isDispatch ?: throw Util.missingProperty("isDispatch", "isDispatch", reader),
            isEngineer = isEngineer ?: throw Util.missingProperty("isEngineer", "isEngineer", reader),
            isExternalAnonymEngineer = isExternalAnonymEngineer
                    ?: throw Util.missingProperty("isExternalAnonymEngineer", "isExternalAnonymEngineer", reader),
            isExternalEngineer = isExternalEngineer
                    ?: throw Util.missingProperty("isExternalEngineer", "isExternalEngineer", reader),
            isExternalNamedEngineer = isExternalNamedEngineer
                    ?: throw Util.missingProperty("isExternalNamedEngineer", "isExternalNamedEngineer", reader),
            isExternalPartner = isExternalPartner ?: throw Util.missingProperty("isExternalPartner", "isExternalPartner", reader),
            keycloakId = keycloakId ?: throw Util.missingProperty("keycloakId", "keycloakId", reader),
            pudos = pudos,
            skills = skills,
            startEndLocations = startEndLocations,
        )
    }

    /**
     * Writes every property of value_ as one JSON object, using the same key names that fromJson
     * reads.
     */
    public override fun toJson(writer: JsonWriter, value_: UserDto?) {
        // A null top-level value is rejected outright. Wrapping this adapter with nullSafe() lets
        // a null be written as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // resourceId is written under the key "id", which mirrors the mapping in fromJson, so the
        // output can be read back by this adapter.
        writer.name("id")
        uUIDAdapter.toJson(writer, value_.resourceId)
        writer.name("addressDataKey")
        intAdapter.toJson(writer, value_.addressDataKey)
        writer.name("addressDataResources")
        listOfAddressDataResourcesDtoAdapter.toJson(writer, value_.addressDataResources)
        writer.name("deletedAt")
        // When deletedAt is null, the adapter writes a JSON null. Whether the "deletedAt" key then
        // appears in the output depends on the writer's serializeNulls setting. The same applies
        // to the nullable list fields below.
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.name("groups")
        nullableListOfStringAdapter.toJson(writer, value_.groups)
        writer.name("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.name("isBackoffice")
        booleanAdapter.toJson(writer, value_.isBackoffice)
        writer.name("isDispatch")
        booleanAdapter.toJson(writer, value_.isDispatch)
        writer.name("isEngineer")
        booleanAdapter.toJson(writer, value_.isEngineer)
        writer.name("isExternalAnonymEngineer")
        booleanAdapter.toJson(writer, value_.isExternalAnonymEngineer)
        writer.name("isExternalEngineer")
        booleanAdapter.toJson(writer, value_.isExternalEngineer)
        writer.name("isExternalNamedEngineer")
        booleanAdapter.toJson(writer, value_.isExternalNamedEngineer)
        writer.name("isExternalPartner")
        booleanAdapter.toJson(writer, value_.isExternalPartner)
        writer.name("keycloakId")
        uUIDAdapter.toJson(writer, value_.keycloakId)
        writer.name("pudos")
        nullableListOfStringAdapter.toJson(writer, value_.pudos)
        writer.name("skills")
        nullableListOfStringAdapter.toJson(writer, value_.skills)
        writer.name("startEndLocations")
        nullableListOfStringAdapter.toJson(writer, value_.startEndLocations)
        // Closes the object that was opened by beginObject. Every key written between the two
        // calls belongs to the same object.
        writer.endObject()
    }
}
