package com.evteren.commonAuth.entity

import b.j.a.a
import b.k.a.b0
import b.k.a.e0
import b.k.a.h0.c
import b.k.a.r
import b.k.a.w
import com.evteren.commonAuth.entity.addressDataResource.AddressDataResourcesDto
import java.util.UUID

/**
 * Moshi Json Adapter for UserDto
 */
public class UserDtoJsonAdapter(
    moshi: e0,
) : r<UserDto>() {
    /**
     * Each index of this list is the number of a `when` branch in fromJson: "id" is 0 and
     * "startEndLocations" is 16. Inserting or reordering a name means renumbering every branch
     * after it.
     */
    private val options: w.a = w.a.a("id", "addressDataKey", "addressDataResources", "deletedAt", "groups",
                "isActive", "isBackoffice", "isDispatch", "isEngineer", "isExternalAnonymEngineer",
                "isExternalEngineer", "isExternalNamedEngineer", "isExternalPartner", "keycloakId", "pudos",
                "skills", "startEndLocations")

    /**
     * This one UUID adapter serves both "id" and "keycloakId".
     */
    private val uUIDAdapter: r<UUID> = moshi.d(UUID::class.java, emptySet(), "resourceId")

    private val intAdapter: r<Int> = moshi.d(Int::class.javaPrimitiveType!!, emptySet(), "addressDataKey")

    private val listOfAddressDataResourcesDtoAdapter: r<List<AddressDataResourcesDto>> = moshi.d(a.c3(List::class.java, AddressDataResourcesDto::class.java), emptySet(),
            "addressDataResources")

    private val nullableStringAdapter: r<String?> = moshi.d(String::class.java, emptySet(), "deletedAt")

    private val nullableListOfStringAdapter: r<List<String>?> = moshi.d(a.c3(List::class.java, String::class.javaObjectType), emptySet(),
            "groups")

    /**
     * This one Boolean adapter serves all eight flag keys, "isActive" through "isExternalPartner".
     */
    private val booleanAdapter: r<Boolean> = moshi.d(Boolean::class.javaPrimitiveType!!, emptySet(), "isActive")

    override fun toString(): String = "GeneratedJsonAdapter(UserDto)"

    /**
     * Required fields can fail in two ways. A key present with null throws inside the loop. A key
     * that never appears throws after the loop. The nullable fields accept both absence and null.
     */
    public override fun fromJson(reader: w): UserDto {
        // Null in these locals means "not read yet". A key that repeats overwrites the earlier
        // value, so the last occurrence wins.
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
        reader.f()
        while (reader.n()) {
            // -1 is the only result outside the options indexes. Such keys set no local and do not
            // stop the loop.
            when (reader.p0(options)) {
                -1 -> {
                    reader.w0()
                    reader.y0()
                }
                0 -> {
                    // The JSON key "id" fills the resourceId property, so both names go into the
                    // error.
                    resourceId = uUIDAdapter.fromJson(reader) ?: throw c.n("resourceId", "id", reader)
                }
                1 -> {
                    addressDataKey = intAdapter.fromJson(reader)
                        ?: throw c.n("addressDataKey", "addressDataKey", reader)
                }
                2 -> {
                    addressDataResources =
                        listOfAddressDataResourcesDtoAdapter.fromJson(reader) ?: throw c.n("addressDataResources",
                                "addressDataResources", reader)
                }
                // deletedAt has no null check, so an explicit null and a missing key both leave it
                // null.
                3 -> {
                    deletedAt = nullableStringAdapter.fromJson(reader)
                }
                // Groups, pudos, skills and startEndLocations share this nullable list adapter. As
                // with deletedAt, null or a missing key leaves them null.
                4 -> groups = nullableListOfStringAdapter.fromJson(reader)
                5 -> {
                    isActive = booleanAdapter.fromJson(reader)
                        ?: throw c.n("isActive", "isActive", reader)
                }
                6 -> {
                    isBackoffice = booleanAdapter.fromJson(reader)
                        ?: throw c.n("isBackoffice", "isBackoffice", reader)
                }
                7 -> {
                    isDispatch = booleanAdapter.fromJson(reader)
                        ?: throw c.n("isDispatch", "isDispatch", reader)
                }
                8 -> {
                    isEngineer = booleanAdapter.fromJson(reader) ?: throw c.n("isEngineer", "isEngineer", reader)
                }
                9 -> {
                    isExternalAnonymEngineer = booleanAdapter.fromJson(reader)
                        ?: throw c.n("isExternalAnonymEngineer", "isExternalAnonymEngineer", reader)
                }
                10 -> {
                    isExternalEngineer = booleanAdapter.fromJson(reader)
                        ?: throw c.n("isExternalEngineer", "isExternalEngineer", reader)
                }
                11 -> {
                    isExternalNamedEngineer = booleanAdapter.fromJson(reader)
                        ?: throw c.n("isExternalNamedEngineer", "isExternalNamedEngineer", reader)
                }
                12 -> {
                    isExternalPartner = booleanAdapter.fromJson(reader)
                        ?: throw c.n("isExternalPartner", "isExternalPartner", reader)
                }
                13 -> {
                    keycloakId = uUIDAdapter.fromJson(reader) ?: throw c.n("keycloakId", "keycloakId", reader)
                }
                14 -> pudos = nullableListOfStringAdapter.fromJson(reader)
                15 -> skills = nullableListOfStringAdapter.fromJson(reader)
                16 -> startEndLocations = nullableListOfStringAdapter.fromJson(reader)
            }
        }
        reader.i()
        // Any required local still null at this point means its key never appeared in the object.
        return UserDto(
            resourceId = resourceId ?: throw c.g("resourceId", "id", reader),
            addressDataKey = addressDataKey ?: throw c.g("addressDataKey", "addressDataKey", reader),
            addressDataResources = addressDataResources
                    ?: throw c.g("addressDataResources", "addressDataResources", reader),
            deletedAt = deletedAt,
            groups = groups,
            isActive = isActive ?: throw c.g("isActive", "isActive", reader),
            isBackoffice = isBackoffice ?: throw c.g("isBackoffice", "isBackoffice", reader),
            isDispatch = isDispatch ?: throw c.g("isDispatch", "isDispatch", reader),
            isEngineer = isEngineer ?: throw c.g("isEngineer", "isEngineer", reader),
            isExternalAnonymEngineer = isExternalAnonymEngineer
                    ?: throw c.g("isExternalAnonymEngineer", "isExternalAnonymEngineer", reader),
            isExternalEngineer = isExternalEngineer
                    ?: throw c.g("isExternalEngineer", "isExternalEngineer", reader),
            isExternalNamedEngineer = isExternalNamedEngineer
                    ?: throw c.g("isExternalNamedEngineer", "isExternalNamedEngineer", reader),
            isExternalPartner = isExternalPartner ?: throw c.g("isExternalPartner", "isExternalPartner", reader),
            keycloakId = keycloakId ?: throw c.g("keycloakId", "keycloakId", reader),
            pudos = pudos,
            skills = skills,
            startEndLocations = startEndLocations,
        )
    }

    /**
     * A null UserDto is rejected outright rather than written. Callers that need null output must
     * wrap this adapter as the message says.
     */
    public override fun toJson(writer: b0, value_: UserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.f()
        // resourceId is written under "id", the same name options reads, so output parses back
        // through fromJson. Keys are written in options order, nullable ones included.
        writer.x("id")
        uUIDAdapter.toJson(writer, value_.resourceId)
        writer.x("addressDataKey")
        intAdapter.toJson(writer, value_.addressDataKey)
        writer.x("addressDataResources")
        listOfAddressDataResourcesDtoAdapter.toJson(writer, value_.addressDataResources)
        writer.x("deletedAt")
        nullableStringAdapter.toJson(writer, value_.deletedAt)
        writer.x("groups")
        nullableListOfStringAdapter.toJson(writer, value_.groups)
        writer.x("isActive")
        booleanAdapter.toJson(writer, value_.isActive)
        writer.x("isBackoffice")
        booleanAdapter.toJson(writer, value_.isBackoffice)
        writer.x("isDispatch")
        booleanAdapter.toJson(writer, value_.isDispatch)
        writer.x("isEngineer")
        booleanAdapter.toJson(writer, value_.isEngineer)
        writer.x("isExternalAnonymEngineer")
        booleanAdapter.toJson(writer, value_.isExternalAnonymEngineer)
        writer.x("isExternalEngineer")
        booleanAdapter.toJson(writer, value_.isExternalEngineer)
        writer.x("isExternalNamedEngineer")
        booleanAdapter.toJson(writer, value_.isExternalNamedEngineer)
        writer.x("isExternalPartner")
        booleanAdapter.toJson(writer, value_.isExternalPartner)
        writer.x("keycloakId")
        uUIDAdapter.toJson(writer, value_.keycloakId)
        writer.x("pudos")
        nullableListOfStringAdapter.toJson(writer, value_.pudos)
        writer.x("skills")
        nullableListOfStringAdapter.toJson(writer, value_.skills)
        writer.x("startEndLocations")
        nullableListOfStringAdapter.toJson(writer, value_.startEndLocations)
        writer.j()
    }
}
