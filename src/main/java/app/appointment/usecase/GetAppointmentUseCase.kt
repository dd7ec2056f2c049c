/*
 * Streams one appointment by id, passing the repository flow for that id through unchanged.
 */
package app.appointment.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.FlowUseCase
import com.evteren.commonDomain.entity.task.Appointment
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class GetAppointmentUseCase(
    private val appointmentRepository: AppointmentRepository
) : FlowUseCase<Appointment, GetAppointmentUseCase.Params>() {

    data class Params(
        var appointmentId: UUID
    )

    /**
     * Params.appointmentId is a var, and its value is read once, when the flow is built.
     */
    override fun buildFlow(params: Params): Flow<Result<Appointment>> {
        return appointmentRepository.getAppointmentFlow(params.appointmentId)
    }

}
