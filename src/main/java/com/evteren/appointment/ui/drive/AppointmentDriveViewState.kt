/*
 * MvRx state for the appointment drive screen, holding drive time, drive event, pause and arrival
 * flags and the appointment id.
 */
package com.evteren.appointment.ui.drive

import com.airbnb.mvrx.MvRxState
import com.evteren.commonDomain.entity.task.AppointmentEvent
import java.time.Duration
import java.util.UUID

data class AppointmentDriveViewState(
    val driveTime: Duration? = null,
    val driveEvent: AppointmentEvent? = null,
    val paused: Boolean = false,
    val arrived: Boolean = false,
    val appointmentId: UUID? = null,
) : MvRxState
