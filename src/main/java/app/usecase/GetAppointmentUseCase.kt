package app.usecase

import app.core.port.AppointmentRepository
import java.util.UUID

class GetAppointmentUseCase(
    private val appointmentRepository: AppointmentRepository,
) : UseCaseExecutor<GetAppointmentUseCase.Params>() {

    /**
     * Returns the repository's result unchanged, failures included.
     */
    override suspend fun run(params: Params) =
        appointmentRepository.getAppointment(params.appointmentId)

    data class Params(val appointmentId: UUID)

}
