/*
 * Holds one stored appointment: its preferred time window, tasks, customer, address, status
 * history and scheduling flags. Expected drive duration, removal and state have defaults, so a new
 * record needs none of them.
 */
package com.evteren.db.entity.appointment

import com.evteren.commonDomain.entity.task.AppointmentState
import com.evteren.db.entity.task.AddressEntity
import com.evteren.db.entity.task.CustomerEntity
import com.evteren.db.entity.task.TaskEntity
import java.time.ZonedDateTime
import java.util.UUID

data class AppointmentEntity(
    val id: UUID,
    val preferredFrom: ZonedDateTime,
    val preferredTo: ZonedDateTime,
    val lastModifiedAt: ZonedDateTime,
    val zoneId: String?,
    val tasks: List<TaskEntity>,
    val customer: CustomerEntity?,
    val address: AddressEntity,
    val statusUpdates: List<AppointmentStatusUpdateEntity>,
    val expectedDriveDuration: Long? = null,
    val confirmed: Boolean,
    val driveDuration: Long,
    val removed: Boolean = false,
    val state: AppointmentState = AppointmentState.New,
) {
    /**
     * List equality depends on order, so the same tasks in a different order compare as different.
     */
    fun hasSameTasksAs(other: AppointmentEntity): Boolean {
        return tasks == other.tasks
    }
}
