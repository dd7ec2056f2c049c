/*
 * Carries audit metadata: an active flag, and who created and last modified a record and when,
 * with the timestamps kept as plain strings; every field is required.
 */
package com.evteren.commonAuth.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuditDto(
    @Json(name = "active") val active: Boolean,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "createdBy") val createdBy: String,
    @Json(name = "lastModifiedAt") val lastModifiedAt: String,
    @Json(name = "lastModifiedBy") val lastModifiedBy: String
)
