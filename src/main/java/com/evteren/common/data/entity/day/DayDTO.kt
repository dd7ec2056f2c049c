/*
 * Pairs a day's UUID with its list of appointments, read from and written to JSON by Moshi.
 */
package com.evteren.common.data.entity.day

import com.evteren.common.data.entity.appointment.AppointmentDTO
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class DayDTO(
    val id: UUID,
    val appointments: List<AppointmentDTO>,
)
