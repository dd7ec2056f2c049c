package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.evteren.commonAuth.entity.addressDataResource.AddressDataResourcesDto
import com.evteren.commonDomain.entity.User
import com.evteren.commonDomain.entity.userAddress.AddressDataResources
import com.evteren.commonDomain.entity.userAddress.AddressUser
import com.evteren.commonDomain.entity.userAddress.ContactUser
import com.evteren.commonDomain.entity.userAddress.CountryUser

import java.util.UUID

@JsonClass(generateAdapter = true)
data class UserDto(
        @Json(name = "id")
        val resourceId: UUID,
        @Json(name = "addressDataKey")
        val addressDataKey: Int,
        @Json(name = "addressDataResources")
        val addressDataResources: List<AddressDataResourcesDto>,
        @Json(name = "deletedAt")
        val deletedAt: String?,
        @Json(name = "groups")
        val groups: List<String>?,
        @Json(name = "isActive")
        val isActive: Boolean,
        @Json(name = "isBackoffice")
        val isBackoffice: Boolean,
        @Json(name = "isDispatch")
        val isDispatch: Boolean,
        @Json(name = "isEngineer")
        val isEngineer: Boolean,
        @Json(name = "isExternalAnonymEngineer")
        val isExternalAnonymEngineer: Boolean,
        @Json(name = "isExternalEngineer")
        val isExternalEngineer: Boolean,
        @Json(name = "isExternalNamedEngineer")
        val isExternalNamedEngineer: Boolean,
        @Json(name = "isExternalPartner")
        val isExternalPartner: Boolean,
        @Json(name = "keycloakId")
        val keycloakId: UUID,
        @Json(name = "pudos")
        val pudos: List<String>?,
        val skills: List<String>?,
        @Json(name = "startEndLocations")
        val startEndLocations: List<String>?
)

/**
 * Only the first entry of addressDataResources is used; any later entries are ignored. With an
 * empty list, addressDataResources becomes null, the names fall back to "NO NAME" and "NO LAST
 * NAME", and latitude and longitude to 0.0. Missing address and contact strings become "". Null
 * lists become empty lists, and availabilities is always empty.
 */
fun UserDto.toDomain(): User {
    /**
     * countryConfiguration is not read from the DTO. It is built from fixed values with a new
     * random UUID on every call, so two conversions of the same UserDto give different
     * countryConfiguration ids. The Germany fallback applies only when country itself is null. A
     * country with a null code but the name "Austria" becomes CountryUser("", "Austria").
     */
    return User(
        resourceId = this.resourceId,
        firstName = addressDataResources.firstOrNull()?.name?.firstName ?: "NO NAME",
        addressDataResources = addressDataResources.firstOrNull()?.let { resources ->
            AddressDataResources(
                resources.id,
                AddressUser(
                    resources.address.city ?: "",
                    // Fall back to Germany when no country is given
                    resources.address.country?.let { country ->
                        CountryUser(country.code ?: "", country.name ?: "")
                    } ?: CountryUser("DE", "Germany"),
                    resources.address.number ?: "",
                    resources.address.street ?: "",
                    resources.address.zip ?: "",
                ),
                ContactUser(
                    resources.contact.email ?: "",
                    resources.contact.phone ?: "",
                ),
            )
        },
        keycloakId = this.keycloakId,
        addressDataKey = this.addressDataKey,
        availabilities = emptyList(),
        countryConfiguration = CountryConfigurationDto(
            id = UUID.randomUUID(),
            country = "de",
            language = "en",
            locale = "en",
            timezone = "",
            variant = ""
        ).toDomain(),
        deletedAt = this.deletedAt,
        groups =  groups ?: listOf(),
        isActive = this.isActive,
        isBackoffice = this.isBackoffice,
        isDispatch = this.isDispatch,
        isEngineer = this.isEngineer,
        isExternalAnonymEngineer = this.isExternalAnonymEngineer,
        isExternalEngineer = this.isExternalEngineer,
        isExternalNamedEngineer = this.isExternalNamedEngineer,
        isExternalPartner = this.isExternalPartner,
        lastName = addressDataResources.firstOrNull()?.name?.lastName ?: "NO LAST NAME",
        latitude = addressDataResources.firstOrNull()?.geo?.latitude ?: 0.0,
        longitude = addressDataResources.firstOrNull()?.geo?.longitude ?: 0.0,
        pudos = pudos ?: listOf(),
        skills = skills ?: listOf(),
        startEndLocations = startEndLocations ?: listOf() ,
    )
}
