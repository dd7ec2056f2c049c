/*
 * Groups one change set: the IDs of removed appointments plus full DTOs for created and updated
 * ones.
 */
package com.evteren.common.data.entity.appointment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AppointmentUpdatesDTO(

    @Json(name = "removed")
    val removed: List<UUID>,

    @Json(name = "created")
    val created: List<AppointmentDTO>,

    @Json(name = "updated")
    val updated: List<AppointmentDTO>
)
