/*
 * Applies one AppointmentsUpdate to local storage. It saves changed appointments through the save
 * use case's repository and deletes removed ones, skipping either step when its list is empty.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.AppointmentsUpdate

class HandleAppointmentUpdatesUseCase constructor(
    private val appointmentRepository: AppointmentRepository,
    private val saveAppointmentsUseCase: SaveAppointmentsUseCase,
) : UseCase<List<Appointment>, HandleAppointmentUpdatesUseCase.Params>() {

    override suspend fun run(params: Params): Result<List<Appointment>> {
        params.appointmentsUpdate.let { appointmentsUpdate ->
            if (appointmentsUpdate.appointmentsToUpdate.isNotEmpty()) {
                saveAppointmentsUseCase.appointmentRepository.saveAppointments(appointmentsUpdate.appointmentsToUpdate)
            }
            if (appointmentsUpdate.removed.isNotEmpty()) {
                appointmentRepository.deleteAppointments(appointmentsUpdate.removed)
            }
            // Success is returned without inspecting the repository calls, and removed items are
            // left out. For example, 2 updated and 3 removed yields just those 2.
            return Result.Success(appointmentsUpdate.appointmentsToUpdate)
        }
    }

    data class Params(val appointmentsUpdate: AppointmentsUpdate)
}
