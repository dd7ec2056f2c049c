/*
 * Converts KeycloakTokenDto to and from JSON with Moshi, mapping JSON keys such as "sub",
 * "allowed-origins" and "auth_time" onto the Kotlin properties. fromJson reads the object in one
 * pass, matching each key by its index in a fixed option table, keeping each value in a local and
 * recording in a bitmask whether auth_time and nbf were seen. It then calls the constructor
 * directly when both were present, or a cached reflective constructor that fills defaults
 * otherwise. toJson writes every property under its JSON key in a fixed order. The child adapters
 * are looked up once from the Moshi instance and shared by all calls.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while being built, to fetch child adapters; beyond that it keeps no
 * per-call state except the cached constructor, so one instance serves repeated reads and writes.
 */
internal class KeycloakTokenDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<KeycloakTokenDto>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this exact order; inserting a key shifts every later branch. Matching is by exact
     * key, so spellings like "allowed-origins" and "sub" must stay as they appear in the JSON.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "acr", "allowed-origins", "aud", "auth_time", "azp", "email", "email_verified", "exp",
        "family_name", "given_name", "iat", "iss", "jti", "name", "nbf", "preferred_username",
        "realm", "realm_access", "resource_access", "scope", "session_state", "sub", "typ"
    )
    /**
     * A single String adapter serves every String property; "acr" is only the first property using
     * it and is passed as the name for error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "acr"
    )
    /**
     * Requested with a parameterized List<String> type so the elements are read as strings; it
     * handles allowed-origins.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "allowedOrigins"
        )
    /**
     * Shared by the four Int properties auth_time, exp, iat and nbf.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "authTime"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "emailVerified"
    )
    private val realmAccessAdapter: JsonAdapter<RealmAccess> =
        moshi.adapter(
            RealmAccess::class.java, emptySet(),
            "realmAccess"
        )
    private val resourceAccessAdapter: JsonAdapter<ResourceAccess> =
        moshi.adapter(
            ResourceAccess::class.java,
            emptySet(), "resourceAccess"
        )

    /**
     * Caches the reflective constructor lookup across calls; volatile so a value stored by one
     * thread is seen by others. Two threads racing may both look it up, which is harmless because
     * both find the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<KeycloakTokenDto>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "KeycloakTokenDto" + ")"
    }

    /**
     * A key whose value is JSON null fails at once with unexpectedNull, a required key that never
     * appears fails with missingProperty after the object is closed, and keys not in options are
     * skipped. If a key repeats, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): KeycloakTokenDto {
        var acr: String? = null
        var allowedOrigins: List<String>? = null
        var aud: String? = null
        // Starts at 0 only so the primitive constructor slot has a value to pass; when auth_time
        // is absent its mask bit stays set and the constructor uses the default instead of this 0.
        var authTime: Int? = 0
        var azp: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        var exp: Int? = null
        var familyName: String? = null
        var givenName: String? = null
        var iat: Int? = null
        var iss: String? = null
        var jti: String? = null
        var name: String? = null
        // Same placeholder role as authTime, tied to bit 14 of the mask.
        var nbf: Int? = 0
        var preferredUsername: String? = null
        var realm: String? = null
        var realmAccess: RealmAccess? = null
        var resourceAccess: ResourceAccess? = null
        var scope: String? = null
        var sessionState: String? = null
        // Holds the JSON "sub" value, which becomes the keycloakId property.
        var keycloakId: String? = null
        var typ: String? = null
        // All bits start set, meaning every parameter takes its default; a branch clears a bit
        // only for the two properties with defaults, bit 3 for authTime and bit 14 for nbf,
        // matching their positions among the constructor parameters.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                // Each branch reads the value with the matching child adapter; the ?: throw turns
                // a JSON null into an error naming both the property and its JSON key.
                0 -> {
                    acr = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "acr", "acr",
                        reader
                    )
                }
                1 -> {
                    allowedOrigins = listOfStringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "allowedOrigins", "allowed-origins",
                            reader
                        )
                }
                2 -> {
                    aud = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "aud", "aud",
                        reader
                    )
                }
                3 -> {
                    authTime = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "authTime", "auth_time",
                        reader
                    )
                    // Clears bit 3: -1 and 0xfffffff7 gives 0xfffffff7, marking authTime as
                    // supplied so its default is not used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    azp = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "azp", "azp",
                        reader
                    )
                }
                5 -> {
                    email = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "email", "email",
                        reader
                    )
                }
                6 -> {
                    emailVerified = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "emailVerified", "email_verified",
                        reader
                    )
                }
                7 -> {
                    exp = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "exp", "exp",
                        reader
                    )
                }
                8 -> {
                    familyName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "familyName", "family_name",
                        reader
                    )
                }
                9 -> {
                    givenName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "givenName", "given_name",
                        reader
                    )
                }
                10 -> {
                    iat = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "iat", "iat",
                        reader
                    )
                }
                11 -> {
                    iss = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "iss", "iss",
                        reader
                    )
                }
                12 -> {
                    jti = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "jti", "jti",
                        reader
                    )
                }
                13 -> {
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name", "name",
                        reader
                    )
                }
                14 -> {
                    nbf = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "nbf", "nbf",
                        reader
                    )
                    // Clears bit 14 for nbf; with auth_time also read, the mask becomes 0xfffffff7
                    // and 0xffffbfff, which is 0xffffbff7.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    preferredUsername = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "preferredUsername", "preferred_username",
                        reader
                    )
                }
                16 -> {
                    realm = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "realm", "realm",
                        reader
                    )
                }
                17 -> {
                    realmAccess = realmAccessAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "realmAccess", "realm_access",
                        reader
                    )
                }
                18 -> {
                    resourceAccess = resourceAccessAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "resourceAccess", "resource_access",
                        reader
                    )
                }
                19 -> {
                    scope = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "scope", "scope",
                        reader
                    )
                }
                20 -> {
                    sessionState = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "sessionState", "session_state",
                        reader
                    )
                }
                // The JSON key is "sub" but the property is keycloakId; both names go into the
                // error message.
                21 -> {
                    keycloakId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "keycloakId", "sub",
                        reader
                    )
                }
                22 -> {
                    typ = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "typ", "typ",
                        reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue discards the whole unknown entry, nested objects or
                    // arrays included, so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }

        // Closing the object before building the result means a missing-property error is raised
        // only after the whole object has been consumed.
        reader.endObject()
        // Equal only when bits 3 and 14 were both cleared, that is both auth_time and nbf were
        // present, so the plain constructor runs with no reflection and authTime!! and nbf!!
        // cannot fail. Example: reading only auth_time leaves 0xfffffff7, which differs, so the
        // else branch runs with nbf's default.
        if (mask0 == 0xffffbff7.toInt()) {
            return KeycloakTokenDto(
                acr = acr ?: throw missingProperty("acr", "acr", reader),
                allowedOrigins = allowedOrigins ?: throw missingProperty(
                    "allowedOrigins", "allowed-origins",
                    reader
                ),
                aud = aud ?: throw missingProperty("aud", "aud", reader),
                authTime = authTime!!,
                azp = azp ?: throw missingProperty("azp", "azp", reader),
                email = email ?: throw missingProperty("email", "email", reader),
                emailVerified = emailVerified ?: throw missingProperty(
                    "emailVerified", "email_verified",
                    reader
                ),
                exp = exp ?: throw missingProperty("exp", "exp", reader),
                familyName = familyName ?: throw missingProperty(
                    "familyName", "family_name",
                    reader
                ),
                givenName = givenName ?: throw missingProperty(
                    "givenName", "given_name",
                    reader
                ),
                iat = iat ?: throw missingProperty("iat", "iat", reader),
                iss = iss ?: throw missingProperty("iss", "iss", reader),
                jti = jti ?: throw missingProperty("jti", "jti", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                nbf = nbf!!,
                preferredUsername = preferredUsername ?: throw missingProperty(
                    "preferredUsername", "preferred_username",
                    reader
                ),
                realm = realm ?: throw missingProperty("realm", "realm", reader),
                realmAccess = realmAccess ?: throw missingProperty(
                    "realmAccess", "realm_access",
                    reader
                ),
                resourceAccess = resourceAccess ?: throw missingProperty(
                    "resourceAccess", "resource_access",
                    reader
                ),
                scope = scope ?: throw missingProperty("scope", "scope", reader),
                sessionState = sessionState ?: throw missingProperty(
                    "sessionState", "session_state",
                    reader
                ),
                keycloakId = keycloakId ?: throw missingProperty(
                    "keycloakId", "sub",
                    reader
                ),
                typ = typ ?: throw missingProperty("typ", "typ", reader)
            )
        } else {
            // The constructor looked up takes the 23 property values, then an Int mask and a
            // marker argument; for each set bit in the mask Kotlin uses that parameter's default
            // instead of the value passed. The type list must match the property order and types
            // exactly, with primitive int and boolean classes for the non-null Int and Boolean
            // properties, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<KeycloakTokenDto> = this.constructorRef ?: KeycloakTokenDto::class.java.getDeclaredConstructor(
                String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, RealmAccess::class.java, ResourceAccess::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Stores the lookup so later reads that lack auth_time or nbf reuse it instead of
                // searching again.
                this.constructorRef = it
            }
            // authTime and nbf are passed even when unread; their placeholder 0 is replaced by the
            // default wherever mask0 still has the bit set. The trailing null fills the marker
            // slot. Required properties are checked here too, so a missing one fails the same way
            // as on the direct path.
            return localConstructor.newInstance(
                acr ?: throw missingProperty("acr", "acr", reader),
                allowedOrigins ?: throw missingProperty(
                    "allowedOrigins", "allowed-origins",
                    reader
                ),
                aud ?: throw missingProperty("aud", "aud", reader),
                authTime,
                azp ?: throw missingProperty("azp", "azp", reader),
                email ?: throw missingProperty("email", "email", reader),
                emailVerified ?: throw missingProperty(
                    "emailVerified", "email_verified",
                    reader
                ),
                exp ?: throw missingProperty("exp", "exp", reader),
                familyName ?: throw missingProperty(
                    "familyName", "family_name",
                    reader
                ),
                givenName ?: throw missingProperty(
                    "givenName", "given_name",
                    reader
                ),
                iat ?: throw missingProperty("iat", "iat", reader),
                iss ?: throw missingProperty("iss", "iss", reader),
                jti ?: throw missingProperty("jti", "jti", reader),
                name ?: throw missingProperty("name", "name", reader),
                nbf,
                preferredUsername ?: throw missingProperty(
                    "preferredUsername", "preferred_username",
                    reader
                ),
                realm ?: throw missingProperty("realm", "realm", reader),
                realmAccess ?: throw missingProperty(
                    "realmAccess", "realm_access",
                    reader
                ),
                resourceAccess ?: throw missingProperty(
                    "resourceAccess", "resource_access",
                    reader
                ),
                scope ?: throw missingProperty("scope", "scope", reader),
                sessionState ?: throw missingProperty(
                    "sessionState", "session_state",
                    reader
                ),
                keycloakId ?: throw missingProperty(
                    "keycloakId", "sub",
                    reader
                ),
                typ ?: throw missingProperty("typ", "typ", reader),
                mask0,
                null
            )
        }

    }

    /**
     * Writes every property, so the output always holds all 23 keys, auth_time and nbf included
     * even when they carry defaults. The value must be non-null; wrapping the adapter with
     * nullSafe() lets null be written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: KeycloakTokenDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("acr")
        stringAdapter.toJson(writer, value_.acr)
        // Written with the hyphen so fromJson can read it back through the same option entry.
        writer.name("allowed-origins")
        listOfStringAdapter.toJson(writer, value_.allowedOrigins)
        writer.name("aud")
        stringAdapter.toJson(writer, value_.aud)
        writer.name("auth_time")
        // authTime and nbf are non-null Ints, so they are always written as numbers, never as
        // null.
        intAdapter.toJson(writer, value_.authTime)
        writer.name("azp")
        stringAdapter.toJson(writer, value_.azp)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("email_verified")
        booleanAdapter.toJson(writer, value_.emailVerified)
        writer.name("exp")
        intAdapter.toJson(writer, value_.exp)
        writer.name("family_name")
        stringAdapter.toJson(writer, value_.familyName)
        writer.name("given_name")
        stringAdapter.toJson(writer, value_.givenName)
        writer.name("iat")
        intAdapter.toJson(writer, value_.iat)
        writer.name("iss")
        stringAdapter.toJson(writer, value_.iss)
        writer.name("jti")
        stringAdapter.toJson(writer, value_.jti)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("nbf")
        intAdapter.toJson(writer, value_.nbf)
        writer.name("preferred_username")
        stringAdapter.toJson(writer, value_.preferredUsername)
        writer.name("realm")
        stringAdapter.toJson(writer, value_.realm)
        writer.name("realm_access")
        // Nested objects are delegated to their own adapters from the Moshi instance, which decide
        // the inner layout.
        realmAccessAdapter.toJson(writer, value_.realmAccess)
        writer.name("resource_access")
        resourceAccessAdapter.toJson(writer, value_.resourceAccess)
        writer.name("scope")
        stringAdapter.toJson(writer, value_.scope)
        writer.name("session_state")
        stringAdapter.toJson(writer, value_.sessionState)
        // keycloakId goes out under "sub", the same key fromJson reads it from, so a round trip
        // keeps the value.
        writer.name("sub")
        stringAdapter.toJson(writer, value_.keycloakId)
        writer.name("typ")
        stringAdapter.toJson(writer, value_.typ)
        writer.endObject()
    }
}
