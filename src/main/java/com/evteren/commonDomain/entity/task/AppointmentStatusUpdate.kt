/*
 * Records one appointment state transition: when it happened, the states before and after, and
 * where.
 */
package com.evteren.commonDomain.entity.task

import com.evteren.commonDomain.entity.LatLng
import java.time.ZonedDateTime

data class AppointmentStatusUpdate(
    val timestamp: ZonedDateTime,
    val fromState: AppointmentState,
    val toState: AppointmentState,
    val location: LatLng
)
