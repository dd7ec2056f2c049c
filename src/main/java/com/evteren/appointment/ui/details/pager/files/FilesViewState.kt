/*
 * Holds each part of the files screen as an Async that starts Uninitialized: the appointment id,
 * the loaded file headers, the chosen task and the latest user alert.
 */
package com.evteren.appointment.ui.details.pager.files

import app.appointment.mapping.TaskItem
import app.appointment.details.files.FilesEvent
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.task.FileHeader
import java.util.UUID

data class FilesViewState(
    val appointmentId: Async<UUID> = Uninitialized,
    val files: Async<List<FileHeader>> = Uninitialized,
    val task: Async<TaskItem> = Uninitialized,
    val userAlert: Async<FilesEvent> = Uninitialized
) : MvRxState
