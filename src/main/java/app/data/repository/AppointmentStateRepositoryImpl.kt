/*
 * Computes a Long for an appointment by loading its status updates through the DAO and passing
 * them, with the current time, to calculateDrivingSeconds. DAO exceptions are returned as a
 * Failure.
 */
package app.data.repository

import app.common.Result
import app.common.util.calculateDrivingSeconds
import app.dao.AppointmentStatusDao
import app.file.domain.FileIdProvider
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.ZonedDateTime
import java.util.UUID

class AppointmentStateRepositoryImpl(
    private val appointmentStateEventDao: AppointmentStatusDao
) : FileIdProvider {

    override fun toLongId(appointmentId: UUID): Result<Long> {
        val statusUpdates = try {
            Result.Success(appointmentStateEventDao.getStatusUpdates(appointmentId))
        } catch (e: Exception) {
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
        return when (statusUpdates) {
            is Result.Failure -> statusUpdates
            is Result.Success -> Result.Success(
                calculateDrivingSeconds(ZonedDateTime.now(), statusUpdates.data)
            )
        }
    }
}
