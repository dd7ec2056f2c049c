package com.evteren.commonAuth.entity

import com.evteren.commonDomain.entity.User
import com.evteren.commonDomain.entity.userAddress.AddressDataResources
import com.evteren.commonDomain.entity.userAddress.AddressUser
import com.evteren.commonDomain.entity.userAddress.ContactUser
import com.evteren.commonDomain.entity.userAddress.CountryUser
import java.util.UUID

/**
 * Only the first entry of addressDataResources is used; any later entries are ignored. With an
 * empty list, addressDataResources becomes null, the names fall back to "NO NAME" and "NO LAST
 * NAME", and latitude and longitude to 0.0. Missing address and contact strings become "". Null
 * lists become empty lists, and assets is always empty.
 */
fun UserDto.toDomain(): User {
    // countryConfiguration is not taken from the DTO. It gets a fresh random UUID on every call,
    // so two conversions of the same UserDto give Users whose country configurations differ.
    return User(
        resourceId = this.resourceId,
        displayName = addressDataResources.firstOrNull()?.name?.firstName ?: "NO NAME",
        addressDataResources = addressDataResources.firstOrNull()?.let { resources ->
            AddressDataResources(
                resources.id,
                AddressUser(
                    resources.address.city ?: "",
                    // Fall back to Germany when no country is given
                    resources.address.country?.let { country ->
                        CountryUser(country.code ?: "", country.name ?: "")
                    } ?: CountryUser("DE", "Germany"),
                    resources.address.houseNumber ?: "",
                    resources.address.street ?: "",
                    resources.address.zipCode ?: "",
                ),
                ContactUser(
                    resources.contact.email ?: "",
                    resources.contact.phone ?: "",
                ),
            )
        },
        keycloakId = this.keycloakId,
        addressDataKey = this.addressDataKey,
        assets = emptyList(),
        countryConfiguration = CountryConfigurationDto(
            resourceId = UUID.randomUUID(),
            languageEntryGreeting = "de",
            mailEntryGreeting = "en",
            phoneEntryGreeting = "en",
            iso = "",
            name = ""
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
