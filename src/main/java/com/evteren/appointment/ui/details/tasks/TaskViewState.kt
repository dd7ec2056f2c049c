/*
 * Holds the task details screen state as MvRx Async values and turns the loaded task's state into
 * the next action. Each decision method acts only when taskItem is Success and reports its choice
 * through callbacks, leaving the state itself unchanged.
 */
package com.evteren.appointment.ui.details.tasks

import app.appointment.mapping.TaskItem
import app.appointment.navigation.TaskEventRouter
import app.common.Result
import app.appointment.navigation.DetailEvent
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import app.selvilix.ContentState
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.ui.details.tasks.overview.TaskOverviewViewConfiguration
import com.evteren.commonDomain.entity.task.TaskEvent
import com.evteren.commonDomain.entity.task.TaskState
import java.util.UUID

/**
 * Every Async field starts Uninitialized, and the overview configuration starts with no task and
 * no views.
 */
data class TaskViewState(
    val appointmentItem: Async<AppointmentItem> = Uninitialized,
    val userEmail: Async<String?> = Uninitialized,
    val taskId: Async<UUID> = Uninitialized,
    val taskItem: Async<TaskItem> = Uninitialized,
    val taskOverviewViewConfiguration: TaskOverviewViewConfiguration = TaskOverviewViewConfiguration(
        task = null,
        views = listOf(),
    ),
) : MvRxState {

    /**
     * Maps Started to Pause and Paused to a Report carrying Result.Success(Unit); any other state
     * gives null.
     */
    private fun selectEvent(taskState: TaskState) =
        when (taskState) {
            TaskState.Started -> TaskEvent.Pause
            TaskState.Paused -> TaskEvent.Report(Result.Success(Unit))
            else -> null
        }

    fun doBasedOnTaskState(
        sendViewModelEvent: (ContentState) -> Unit,
        updateTaskState: (taskId: UUID, taskEvent: TaskEvent) -> Unit,
    ) {
        val taskItem = this.taskItem
        if (taskItem is Success) {
            val item = taskItem()
            // New starts the task and Paused resumes it. Started, Report and SignOff close the
            // details, while Done opens them routed with the item. Other states do nothing.
            when (item.state) {
                TaskState.New -> {
                    updateTaskState(item.id, TaskEvent.Start)
                }

                TaskState.Paused -> {
                    updateTaskState(item.id, TaskEvent.Resume)
                }

                TaskState.Started, TaskState.Report, TaskState.SignOff -> {
                    sendViewModelEvent(DetailEvent.DetailClose)
                }

                TaskState.Done -> {
                    sendViewModelEvent(TaskEventRouter(DetailEvent.DetailOpen, taskItem = item))
                }

                else -> Unit
            }
        }
    }

    fun doOnTaskPaused(
        onTaskEventPause: (taskId: UUID, returnTaskFeedback: TaskEvent) -> Unit,
        onTaskEventReport: (returnTaskFeedback: TaskItem) -> Unit,
    ) {
        val taskItem = this.taskItem
        if (taskItem is Success) {
            val item = taskItem()
            // A Started task yields Pause, which goes to onTaskEventPause with the id. A Paused
            // task yields Report, but only the item reaches onTaskEventReport. The null from other
            // states falls to else.
            selectEvent(item.state).let { event ->
                when (event) {
                    is TaskEvent.Pause -> {
                        onTaskEventPause(item.id, event)
                    }

                    is TaskEvent.Report -> {
                        onTaskEventReport(item)
                    }



                    else -> Unit
                }
            }
        }
    }
}
