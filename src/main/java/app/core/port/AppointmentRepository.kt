/*
 * Appointment data port: flows that observe all appointments or one by UUID, suspending reads
 * split into combined, pending, local and remote sources, bulk saves and deletes, and status
 * updates. Every member reports its outcome through Result.
 */
package app.core.port

import app.common.Result
import com.evteren.commonDomain.entity.Synchronizable
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.AppointmentStatusUpdate
import com.evteren.commonDomain.entity.task.AppointmentsUpdate
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface AppointmentRepository {

    /**
     * Returns flow for appointments.
     */
    val appointmentsFlow: Flow<Result<List<Appointment>>>

    /**
     * Returns flow for this appointment.
     */
    fun getAppointmentFlow(id: UUID): Flow<Result<Appointment>>

    suspend fun getAppointmentsUpdates(): Result<AppointmentsUpdate>
    /**
     * Takes a user UUID and yields an appointment UUID.
     */
    suspend fun fetchAppointmentId(user: UUID): Result<UUID>
    suspend fun getAppointmentStatusUpdate(id: UUID): Result<AppointmentStatusUpdate>

    suspend fun getAppointments(): Result<List<Appointment>>
    suspend fun getPendingAppointments(): Result<List<Appointment>>
    /**
     * Success(null) means there is no pending appointment.
     */
    suspend fun getNextPendingAppointment(): Result<Appointment?>
    suspend fun getLocalAppointments(): Result<List<Appointment>>

    suspend fun getRemoteAppointments(): Result<List<Appointment>>
    suspend fun getAppointment(id: UUID): Result<Appointment>

    suspend fun saveAppointments(tasks: List<Appointment>): Result<Unit>
    /**
     * Takes only ids, whereas saveAppointments takes whole Appointment objects.
     */
    suspend fun deleteAppointments(tasks: List<UUID>): Result<Unit>

    /**
     * Unlike updateAppointmentStatus, this yields a nullable Synchronizable inside the Result
     * rather than Unit, for the same id and update inputs.
     */
    suspend fun syncUpdateAppointmentStatus(appointmentId: UUID, update: AppointmentStatusUpdate): Result<Synchronizable?>
    suspend fun updateAppointmentStatus(appointmentId: UUID, update: AppointmentStatusUpdate): Result<Unit>
}
