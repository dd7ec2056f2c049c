package app.task.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.Appointment
import com.evteren.commonDomain.entity.task.AppointmentEvent
import java.util.UUID

/**
 * Looks up the appointment of a task and sends an [AppointmentEvent] to it.
 */
class UpdateTaskAppointmentStateUseCase(
    private val appointmentRepository: AppointmentRepository,
    private val updateAppointmentStateUseCase: UpdateAppointmentStateUseCase
) : UseCase<Appointment, UpdateTaskAppointmentStateUseCase.Params>() {

    /**
     * Params for an appointment update
     * @property taskId The ID of the task associated with the appointment
     * @property event The event to send to the appointment state machine
     */
    data class Params(val taskId: UUID, val event: AppointmentEvent)

    /**
     * The task's stored appointment ID is looked up first, so the event only reaches an
     * appointment linked to this task.
     */
    override suspend fun run(params: Params): Result<Appointment> {
        val appointmentIdResult = appointmentRepository.fetchAppointmentId(params.taskId)

        /**
         * A failed lookup is returned with its original error, and the appointment update is never
         * attempted.
         */
        val appointmentId =
            when (appointmentIdResult) {
                is Result.Success -> appointmentIdResult.data
                is Result.Failure -> return Result.Failure(appointmentIdResult.error)
            }

        val updateAppointmentStateParams = UpdateAppointmentStateUseCase.Params(
            appointmentId = appointmentId,
            event = params.event,
            false
        )

        /**
         * The nested use case's result, success or failure, is returned unchanged.
         */
        return updateAppointmentStateUseCase.run(updateAppointmentStateParams)
    }
}
