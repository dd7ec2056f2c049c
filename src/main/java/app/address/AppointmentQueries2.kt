/*
 * Declares reads and writes of appointment state-change events, keyed by appointment id. Each row
 * select comes as a pair: one overload takes a mapper that receives the seven columns and builds
 * any T, and the other returns AppointmentStateEventDb rows. As a Transacter, it lets callers run
 * inserts and reads together inside transaction blocks. BufferingDaoProvider hands this interface
 * out from AppDatabase.historyQueries.
 */
package app.address

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import com.evteren.commonDomain.entity.task.AppointmentState
import java.time.ZonedDateTime
import java.util.UUID

interface AppointmentQueries2 : Transacter {
    /**
     * The mapper receives the columns in the same order as insert's parameters, and isSynchronized
     * is the only nullable one.
     */
    fun <T : Any> selectEventByAppointment(appointmentId: UUID, mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T>

    fun selectEventByAppointment(appointmentId: UUID): Query<AppointmentStateEventDb>

    fun <T : Any> selectAll(mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T>

    fun selectAll(): Query<AppointmentStateEventDb>

    fun <T : Any> selectCurrentStateEvent(appointmentId: UUID, mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T>

    fun selectCurrentStateEvent(appointmentId: UUID): Query<AppointmentStateEventDb>

    fun <T : Any> selectInserted(mapper: (
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?,
    ) -> T): Query<T>

    fun selectInserted(): Query<AppointmentStateEventDb>

    /**
     * Yields only the AppointmentState value, not a whole event row, so no mapper is involved.
     */
    fun selectCurrentState(appointmentId: UUID): Query<AppointmentState>

    /**
     * isSynchronized accepts null as well as true or false, so a row can be stored without any
     * sync flag.
     */
    fun insert(
        appointmentId: UUID,
        timestamp: ZonedDateTime,
        fromState: AppointmentState,
        toState: AppointmentState,
        latitude: Double,
        longitude: Double,
        isSynchronized: Boolean?
    )

    fun deleteByAppointmentId(appointmentId: UUID)
}
