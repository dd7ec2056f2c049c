/*
 * Records one appointment state change: when it happened, the states before and after, and where
 * it was recorded.
 */
package com.evteren.db.entity.appointment

import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.AppointmentState
import java.time.ZonedDateTime

data class AppointmentStatusUpdateEntity(
    val timestamp: ZonedDateTime,
    val fromState: AppointmentState,
    val toState: AppointmentState,
    val location: LatLng,
)
