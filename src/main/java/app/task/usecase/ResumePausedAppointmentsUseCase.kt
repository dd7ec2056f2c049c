/*
 * Resumes paused appointments in the same way that PauseActiveAppointmentsUseCase pauses them.
 * Paused maps to Resume and DrivingPaused maps to ResumeDriving, each sent through
 * UpdateAppointmentStateUseCase, while any other state is logged and skipped.
 */
package app.task.usecase

import app.common.Result
import app.core.entity.AppLogger
import app.core.port.AppointmentRepository
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentState

class ResumePausedAppointmentsUseCase(
    private val appointmentRepository: AppointmentRepository,
    private val updateAppointmentStateUseCase: UpdateAppointmentStateUseCase
) : NoParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        // The list comes from getRemoteAppointments, not the getAppointments used for pausing. A
        // failure is returned before any update runs.
        val appointments = when (val result = appointmentRepository.getRemoteAppointments()) {
            is Result.Failure -> return result
            is Result.Success -> result.data
        }
        appointments.forEach { appointment ->
            val event = when (appointment.state) {
                AppointmentState.Paused -> AppointmentEvent.Resume
                AppointmentState.DrivingPaused -> AppointmentEvent.ResumeDriving
                else -> {
                    AppLogger.info("Appointment with id: ${appointment.id} is in state: ${appointment.state}, which cannot be resumed.")
                    // Leaves only this appointment unchanged, and the rest are still processed.
                    return@forEach
                }
            }

            updateAppointmentStateUseCase.run(UpdateAppointmentStateUseCase.Params(appointment.id, event))
        }
        // Success is reported after the loop, regardless of the individual update results.
        return Result.Success(Unit)
    }
}
