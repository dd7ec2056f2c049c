package app.address

import b.k.b.Query
import b.k.b.Transacter
import com.evteren.commonDomain.entity.task.AppointmentState
import java.time.ZonedDateTime
import java.util.UUID

/**
 * Rows hold appointment state changes and mirror TaskStateQueries with AppointmentState in place
 * of TaskState.
 */
interface AppointmentQueries2 : Transacter {
    fun selectById(appointmentId: UUID): Query<AppointmentStateEventDb>

    fun selectAll(): Query<AppointmentStateEventDb>

    fun selectPending(): Query<AppointmentStateEventDb>

    /**
     * Takes a task id, while the other lookups here take an appointment id.
     */
    fun selectByTaskId(taskId: UUID): Query<AppointmentStateEventDb>

    /**
     * Yields only the state column, not whole event rows.
     */
    fun selectState(appointmentId: UUID): Query<AppointmentState>

    fun insert(
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?
    )

    fun delete(appointmentId: UUID)
}
