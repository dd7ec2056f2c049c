/*
 * Models one appointment with a preferred time window, an address, tasks and status updates,
 * starting in AppointmentState.New. getActiveTasks gives callers its unfinished tasks.
 */
package com.evteren.commonDomain.entity.task

import java.time.ZonedDateTime
import java.util.UUID

data class Appointment(
    val id: UUID,
    val preferredFrom: ZonedDateTime,
    val preferredTo: ZonedDateTime,
    val lastModifiedAt: ZonedDateTime,
    val zoneId: String?,
    val tasks: List<Task>,
    val customer: Customer? = null,
    val address: Address,
    val confirmed: Boolean = false,
    val driveDuration: Long,
    val expectedDriveDuration: Long? = null,
    val removed: Boolean = false,
    val state: AppointmentState = AppointmentState.New,
    val statusUpdates: List<AppointmentStatusUpdate>
) {

    /**
     * Builds a new list in the original task order, so the tasks list itself is not changed.
     */
    fun getActiveTasks(): List<Task> {
        val filteredList = mutableListOf<Task>()
        for (task: Task in this.tasks) {
            // Only tasks whose state reports isNotFinished are kept, so the result is empty when
            // all tasks are finished.
            if (task.state.isNotFinished()) {
                filteredList.add(task)
            }
        }
        return filteredList
    }
}
