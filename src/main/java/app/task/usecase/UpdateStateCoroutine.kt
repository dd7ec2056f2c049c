/*
 * Sends the appointment's status update and reports the outcome to bufferingUpdates. The report
 * uses the elapsed-time value that saveUpdate returned.
 */
package app.task.usecase

import app.common.Result
import app.usecase.SendAppointmentStatusUpdateUseCase
import java.util.UUID

class UpdateStateCoroutine(
    private val owner: UpdateAppointmentStateUseCase,
    private val appointmentId: UUID,
    private val elapsedTime: Long
) {
    suspend fun run() {
        // A failed send marks the update ready for a later sync; a successful one marks it as
        // sent.
        when (owner.sendAppointmentStatusUpdateUseCase.run(
            SendAppointmentStatusUpdateUseCase.Params(appointmentId)
        )) {
            is Result.Failure -> {
                owner.bufferingUpdates.notifyReadyForSync(elapsedTime)
            }
            is Result.Success -> {
                owner.bufferingUpdates.notifyUpdateSent(elapsedTime)
            }
        }
    }
}
