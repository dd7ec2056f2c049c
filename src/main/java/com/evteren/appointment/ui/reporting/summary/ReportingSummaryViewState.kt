/*
 * Immutable MvRx state pairing the reported task with its report summary.
 */
package com.evteren.appointment.ui.reporting.summary

import app.appointment.mapping.TaskItem
import app.core.port.ReportInfo
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

/**
 * Both loads start Uninitialized; reportSummary is filled only after reportedTask yields a task.
 */
data class ReportingSummaryViewState(
    val reportedTask: Async<TaskItem> = Uninitialized,
    val reportSummary: Async<ReportInfo> = Uninitialized

) : MvRxState
