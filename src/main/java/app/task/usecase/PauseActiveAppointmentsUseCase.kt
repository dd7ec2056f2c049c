/*
 * Pauses the repository's running appointments. Each Started or Driving appointment goes to
 * UpdateAppointmentStateUseCase with Pause or PauseDriving, and every other state is logged and
 * left as it is.
 */
package app.task.usecase

import app.common.Result
import app.core.entity.AppLogger
import app.core.port.AppointmentRepository
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.task.AppointmentEvent
import com.evteren.commonDomain.entity.task.AppointmentState

class PauseActiveAppointmentsUseCase(
    private val appointmentRepository: AppointmentRepository,
    private val updateAppointmentStateUseCase: UpdateAppointmentStateUseCase
) : NoParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> {
        // A failed load is returned as is, before any appointment is touched.
        val appointments = when (val result = appointmentRepository.getAppointments()) {
            is Result.Failure -> return result
            is Result.Success -> result.data
        }
        appointments.forEach { appointment ->
            val event = when (appointment.state) {
                AppointmentState.Started -> AppointmentEvent.Pause
                AppointmentState.Driving -> AppointmentEvent.PauseDriving
                else -> {
                    AppLogger.info("Appointment with id: ${appointment.id} is in state: ${appointment.state}, which cannot be paused.")
                    // Skips only this appointment, and the loop goes on with the next one.
                    return@forEach
                }
            }

            updateAppointmentStateUseCase.run(UpdateAppointmentStateUseCase.Params(appointment.id, event))
        }
        // Success is returned once the loop ends, whatever each state update returned.
        return Result.Success(Unit)
    }
}
