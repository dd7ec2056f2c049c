/*
 * Holds one appointment state change: its time, the from and to states, and coordinates that may
 * be null.
 */
package com.evteren.common.data.entity.appointment

import com.evteren.commonDomain.entity.task.AppointmentState
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class AppointmentStatusUpdateDTO(
    val timestamp: Instant,
    val fromType: AppointmentState,
    val toType: AppointmentState,
    val longitude: Double?,
    val latitude: Double?
)
