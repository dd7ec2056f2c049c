/*
 * Models a user account with identity, address, role flags and assorted lists, plus derived
 * display strings. The display name and location line are computed from the stored fields. An
 * extension on the companion builds a placeholder user filled with empty or default values.
 */
package com.evteren.commonDomain.entity

import app.common.empty
import app.common.joinNonEmpty
import app.common.prefixIfNotEmpty
import app.common.separator

import com.evteren.commonDomain.entity.userAddress.AddressDataResources

import java.util.UUID

data class User public constructor(
    val resourceId: UUID,
    val firstName: String,
    val addressDataResources: AddressDataResources?,
    val keycloakId: UUID,
    val addressDataKey: Int,
    val availabilities: List<String>,
    val countryConfiguration: CountryConfiguration,
    val deletedAt: String?,
    val groups: List<String>,
    val isActive: Boolean,
    val isBackoffice: Boolean,
    val isDispatch: Boolean,
    val isEngineer: Boolean,
    val isExternalAnonymEngineer: Boolean,
    val isExternalEngineer: Boolean,
    val isExternalNamedEngineer: Boolean,
    val isExternalPartner: Boolean,
    val lastName: String,
    val latitude: Double?,
    val longitude: Double?,
    val pudos: List<String>,
    val skills: List<String>,
    val startEndLocations: List<String>,
) {

    /**
     * Recomputed on every access; with both names empty the result is a single space.
     */
    val username: String
        get() = "$firstName $lastName"

    // City followed by the country name, each part only if present
    val locationLine = with(addressDataResources?.address) {
        // Evaluated once at construction; a null addressDataResources or address passes null for
        // both the city and the country part.
        StringBuilder().joinNonEmpty(
            this?.city, this?.country?.name.prefixIfNotEmpty(String.separator())
        )
    }

    /**
     * The empty companion exists so that extensions such as empty() can be called as User.empty().
     */
    companion object
}

/**
 * Both UUIDs share one fixed value, and isActive and isEngineer are true while every other flag is
 * false.
 */
fun User.Companion.empty() =
    User(
        resourceId = UUID.fromString("d2e42254-5e7a-449b-b62d-6c37da7cfc15"),
        firstName = String.empty(),
        addressDataResources = null,
        keycloakId = UUID.fromString("d2e42254-5e7a-449b-b62d-6c37da7cfc15"),
        addressDataKey = 0,
        availabilities = emptyList(),
        countryConfiguration = CountryConfiguration.empty(),
        deletedAt = null,
        groups = emptyList(),
        isActive = true,
        isBackoffice = false,
        isDispatch = false,
        isEngineer = true,
        isExternalAnonymEngineer = false,
        isExternalEngineer = false,
        isExternalNamedEngineer = false,
        isExternalPartner = false,
        lastName = String.empty(),
        latitude = null,
        longitude = null,
        pudos = emptyList(),
        skills = emptyList(),
        startEndLocations = emptyList()
    )
