/*
 * Immutable value type describing one user: identifiers, name, role flags, lists of groups, skills
 * and locations, plus a nested country configuration and an optional address resource entity.
 */
package com.evteren.db.entity

import com.evteren.db.entity.addressDataResource.AddressDataResourceEntity
import com.evteren.db.entity.task.CountryConfigurationEntity
import java.util.UUID

/**
 * As a data class, equality and copy cover every property including the nested entities; only
 * deletedAt, availabilities, latitude, longitude and addressDataResources may be null.
 */
data class UserEntity(
    val resourceId: UUID,

    val addressDataKey: Int,
    val groups: List<String>,
    val countryConfiguration: CountryConfigurationEntity,
    val deletedAt: String?,
    val firstName: String,
    val availabilities: List<String>?,

    val isActive: Boolean,
    val isBackoffice: Boolean,
    val isDispatch: Boolean,
    val isEngineer: Boolean,
    val isExternalAnonymEngineer: Boolean,
    val isExternalEngineer: Boolean,
    val isExternalNamedEngineer: Boolean,
    val isExternalPartner: Boolean,

    val keycloakId: UUID,
    val lastName: String,
    val latitude: Double?,
    val longitude: Double?,
    val pudos: List<String>,
    val skills: List<String>,
    val startEndLocations: List<String>,
    val addressDataResources: AddressDataResourceEntity?,
)
