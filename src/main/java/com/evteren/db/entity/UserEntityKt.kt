package com.evteren.db.entity

import app.address.UserDb
import com.evteren.commonDomain.entity.User
import com.evteren.db.entity.addressDataResource.AddressDataResourceEntity
import com.evteren.db.entity.addressDataResource.toDomain
import com.evteren.db.entity.addressDataResource.toEntity
import com.evteren.db.entity.task.CountryConfigurationEntity
import com.evteren.db.entity.task.toDomain
import com.evteren.db.entity.task.toEntity

/**
 * No field is filtered or validated, so a user with deletedAt set or isActive false converts the
 * same way. A null availabilities list becomes an empty list here, so going from entity to domain
 * and back yields an empty list rather than null.
 */
fun UserEntity.toDomain(): User {
    return User(
        resourceId = resourceId,
        firstName = firstName,
        addressDataResources = addressDataResources?.toDomain(),
        keycloakId = keycloakId,
        addressDataKey = addressDataKey,
        availabilities = availabilities ?: emptyList(),
        countryConfiguration = countryConfiguration.toDomain(),
        deletedAt = deletedAt,
        groups = groups,
        isActive = isActive,
        isBackoffice = isBackoffice,
        isDispatch = isDispatch,
        isEngineer = isEngineer,
        isExternalAnonymEngineer = isExternalAnonymEngineer,
        isExternalEngineer = isExternalEngineer,
        isExternalNamedEngineer = isExternalNamedEngineer,
        isExternalPartner = isExternalPartner,
        lastName = lastName,
        latitude = latitude,
        longitude = longitude,
        pudos = pudos,
        skills = skills,
        startEndLocations = startEndLocations,
    )
}

/**
 * The UserDb receiver supplies only the scalar fields; the lists, country configuration and
 * address resource come from the caller and are stored unchanged, with availabilities left null if
 * passed null and no conversion applied to the nested entities.
 */
fun UserDb.toEntity(
    countryConfiguration: CountryConfigurationEntity,
    groups: List<String>,
    availabilities: List<String>?,
    skills: List<String>,
    startEndLocations: List<String>,
    pudos: List<String>,
    addressDataResources: AddressDataResourceEntity?,
): UserEntity {
    return UserEntity(
        resourceId = resourceId,
        addressDataKey = addressDataKey,
        groups = groups,
        countryConfiguration = countryConfiguration,
        deletedAt = deletedAt,
        firstName = firstName,
        availabilities = availabilities,
        isActive = isActive,
        isBackoffice = isBackoffice,
        isDispatch = isDispatch,
        isEngineer = isEngineer,
        isExternalAnonymEngineer = isExternalAnonymEngineer,
        isExternalEngineer = isExternalEngineer,
        isExternalNamedEngineer = isExternalNamedEngineer,
        isExternalPartner = isExternalPartner,
        keycloakId = keycloakId,
        lastName = lastName,
        latitude = latitude,
        longitude = longitude,
        pudos = pudos,
        skills = skills,
        startEndLocations = startEndLocations,
        addressDataResources = addressDataResources,
    )
}

fun User.toEntity(): UserEntity {
    return UserEntity(
        resourceId = resourceId,
        addressDataKey = addressDataKey,
        groups = groups,
        countryConfiguration = countryConfiguration.toEntity(),
        deletedAt = deletedAt,
        firstName = firstName,
        availabilities = availabilities,
        isActive = isActive,
        isBackoffice = isBackoffice,
        isDispatch = isDispatch,
        isEngineer = isEngineer,
        isExternalAnonymEngineer = isExternalAnonymEngineer,
        isExternalEngineer = isExternalEngineer,
        isExternalNamedEngineer = isExternalNamedEngineer,
        isExternalPartner = isExternalPartner,
        keycloakId = keycloakId,
        lastName = lastName,
        latitude = latitude,
        longitude = longitude,
        pudos = pudos,
        skills = skills,
        startEndLocations = startEndLocations,
        addressDataResources = addressDataResources?.toEntity(),
    )
}
