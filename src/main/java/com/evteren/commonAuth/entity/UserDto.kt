package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.evteren.commonAuth.entity.addressDataResource.AddressDataResourcesDto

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
