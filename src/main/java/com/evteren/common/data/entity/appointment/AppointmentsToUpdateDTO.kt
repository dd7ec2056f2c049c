/*
 * Wraps the identifications sent under the JSON "appointments" key; the Kotlin property name is
 * singular.
 */
package com.evteren.common.data.entity.appointment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppointmentsToUpdateDTO(

    @Json(name = "appointments")
    val appointment: List<AppointmentIdentificationDTO>
)
