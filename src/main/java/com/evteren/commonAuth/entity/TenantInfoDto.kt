/*
 * Holds an optional TenantData nested under the JSON key data.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TenantInfoDto(
    @Json(name = "data") val tenantData: TenantData?
)
