/*
 * Identifies an appointment by id and last modification time; Moshi generates its JSON adapter.
 */
package com.evteren.common.data.entity.appointment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AppointmentIdentificationDTO(
    @Json(name = "id") val id: UUID,
    @Json(name = "lastModifiedAt") val lastModifiedAt: OffsetDateTime,
)
