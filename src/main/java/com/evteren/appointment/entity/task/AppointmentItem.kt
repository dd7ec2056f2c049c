/*
 * Holds one appointment's time window, tasks, customer, address, state and drive durations, and
 * derives summary values from the task list and address. Most derived values are lazy, so each is
 * computed once on first read and then reused, while hasMultipleTasks is computed during
 * construction. equals and hashCode cover only the eleven constructor properties and leave out the
 * derived values, which depend solely on tasks and address.
 */
package com.evteren.appointment.entity.task

import app.appointment.mapping.AddressItem
import app.appointment.mapping.CustomerItem
import app.appointment.mapping.TaskItem
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.entity.task.AppointmentState
import java.time.Duration
import java.time.ZonedDateTime
import java.util.UUID

class AppointmentItem(
    val id: UUID,
    val preferredFrom: ZonedDateTime?,
    val preferredTo: ZonedDateTime?,
    val zoneId: String?,
    val tasks: List<TaskItem>,
    val customer: CustomerItem,
    val address: AddressItem,
    val state: AppointmentState,
    val removed: Boolean,
    val expectedDriveDuration: Duration?,
    val driveDuration: Duration,
) {
    /**
     * This is the largest priority among the tasks, or 0 when tasks is empty; for example,
     * priorities 2, 5 and 3 give 5.
     */
    val maxTaskRank by lazy {
        tasks.maxByOrNull { it.priority }?.priority ?: 0
    }

    /**
     * True when any task has vipStatus set; false for an empty task list.
     */
    val hasFixedTask by lazy {
        tasks.any { it.vipStatus }
    }

    /**
     * True as soon as one task reports escalated; false for an empty task list.
     */
    val hasRemovedTask by lazy {
        tasks.any { it.escalated }
    }

    /**
     * This sums the item counts across all tasks; for example, tasks with 2 and 3 items give 5.
     */
    val totalItemCount by lazy {
        tasks.sumOf { it.items.size }
    }

    /**
     * Copies the address location into the domain LatLng type once and then reuses it.
     */
    val addressLatLng by lazy {
        LatLng(address.location.lat, address.location.lng)
    }

    /**
     * Computed eagerly, unlike the lazy values above; it is false for zero or one task.
     */
    val hasMultipleTasks: Boolean = tasks.size > 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentItem) return false

        if (id != other.id) return false
        if (preferredFrom != other.preferredFrom) return false
        if (preferredTo != other.preferredTo) return false
        if (zoneId != other.zoneId) return false
        if (tasks != other.tasks) return false
        if (customer != other.customer) return false
        if (address != other.address) return false
        if (state != other.state) return false
        if (removed != other.removed) return false
        if (expectedDriveDuration != other.expectedDriveDuration) return false
        if (driveDuration != other.driveDuration) return false

        return true
    }

    /**
     * Starts from the hash of id and folds in each field with the factor 31, in the same order as
     * equals. Nullable fields add 0 when null, and removed adds 1 or 0, so objects that are equal
     * always hash equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (preferredFrom?.hashCode() ?: 0)
        result = 31 * result + (preferredTo?.hashCode() ?: 0)
        result = 31 * result + (zoneId?.hashCode() ?: 0)
        result = 31 * result + tasks.hashCode()
        result = 31 * result + customer.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + (if (removed) 1 else 0)
        result = 31 * result + (expectedDriveDuration?.hashCode() ?: 0)
        result = 31 * result + driveDuration.hashCode()
        return result
    }

    /**
     * Lists the eleven constructor properties; the derived values are not shown.
     */
    override fun toString(): String {
        return "AppointmentItem(id=$id, preferredFrom=$preferredFrom, preferredTo=$preferredTo, zoneId=$zoneId, tasks=$tasks, customer=$customer, address=$address, state=$state, removed=$removed, expectedDriveDuration=$expectedDriveDuration, driveDuration=$driveDuration)"
    }
}
