/*
 * Reads the stored status update for an appointment and passes it to the repository's update call,
 * returning that call's result; if the read fails, that failure is returned and no update is made.
 */
package app.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import java.util.UUID

class SendAppointmentStatusUpdateUseCase(
    private val appointmentRepository: AppointmentRepository
) : UseCase<Unit, SendAppointmentStatusUpdateUseCase.Params>() {

    data class Params(val appointmentId: UUID)

    override suspend fun run(params: Params): Result<Unit> {
        return when (val appointmentResult = appointmentRepository.getAppointmentStatusUpdate(params.appointmentId)) {
            is Result.Failure -> appointmentResult
            is Result.Success -> appointmentRepository.updateAppointmentStatus(params.appointmentId, appointmentResult.data)
        }
    }
}
