/*
 * Exposes the repository's appointmentsFlow as this use case's flow, with no parameters, so each
 * emission is whatever Result list the repository publishes.
 */
package app.appointment.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.NoParamsFlowUseCase
import com.evteren.commonDomain.entity.task.Appointment
import kotlinx.coroutines.flow.Flow

class GetAllAppointmentsUseCase(
    private val appointmentRepository: AppointmentRepository
) : NoParamsFlowUseCase<List<Appointment>>() {

    override fun buildFlow(): Flow<Result<List<Appointment>>> =
        appointmentRepository.appointmentsFlow

}
