/*
 * Returns the appointments stored locally, exactly as the repository reports them, through a use
 * case that takes no parameters.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.task.Appointment

class AppointmentsPendingUseCase constructor(private val appointmentRepository: AppointmentRepository) : NoParamsUseCase<List<Appointment>>() {

    override suspend fun run(): Result<List<Appointment>> {
        return appointmentRepository.getLocalAppointments()
    }
}
