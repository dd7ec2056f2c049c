/*
 * Saves a given list of appointments through the repository and returns the repository's result
 * unchanged, adding no checks or error handling.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.Appointment

class SaveAppointmentsUseCase
    (
    val appointmentRepository: AppointmentRepository,
) : UseCase<Any?, SaveAppointmentsUseCase.Params>() {

    override suspend fun run(params: Params): Result<*> {
        return appointmentRepository.saveAppointments(tasks = params.appointments)
    }

    data class Params(
        val appointments: List<Appointment>,
    )
}
