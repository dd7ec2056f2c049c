/*
 * Pairs an optional tenant string with a required multi-tenant flag.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TenantData(
    @Json(name = "tenant") val tenant: String?,
    @Json(name = "multiTenant") val isMultiTenant: Boolean
)
