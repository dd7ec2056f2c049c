/*
 * Reporting screen state. The task and drive time start Uninitialized, a null appointment UUID
 * holds back the drive-time load, and reportLoaded starts false.
 */
package com.evteren.appointment.ui.reporting.report

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.task.Task
import java.time.Duration
import java.util.UUID

data class ReportingViewState(
    val task: Async<Task> = Uninitialized,
    val appointmentUUID: UUID? = null,
    val drivingTime: Async<Duration> = Uninitialized,
    val reportLoaded: Boolean = false
) : MvRxState
