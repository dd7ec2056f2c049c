/*
 * Returns the repository's pending appointments from a single suspending call, so the caller gets
 * one Result rather than a stream.
 */
package app.appointment.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.task.Appointment

class GetAppointmentListUseCase(
    private val appointmentRepository: AppointmentRepository
) : NoParamsUseCase<List<Appointment>>() {

    override suspend fun run(): Result<List<Appointment>> =
        appointmentRepository.getPendingAppointments()

}
