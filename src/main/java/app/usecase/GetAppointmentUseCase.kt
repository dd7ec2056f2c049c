/*
 * Fetches one appointment by its UUID from the AppointmentRepository and returns the repository's
 * result as is, with no mapping or extra checks.
 */
package app.usecase

import app.core.port.AppointmentRepository
import com.evteren.commonDomain.entity.task.Appointment
import java.util.UUID

class GetAppointmentUseCase(
    private val appointmentRepository: AppointmentRepository,
) : UseCase<Appointment, GetAppointmentUseCase.Params>() {

    override suspend fun run(params: Params) =
        appointmentRepository.getAppointment(params.appointmentId)

    data class Params(val appointmentId: UUID)

}
