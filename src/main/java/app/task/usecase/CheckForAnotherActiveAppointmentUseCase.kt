/*
 * Guards against working on one appointment while a different one is pending: run turns the check
 * below into Result.Success, or into an AnotherAppointmentInProgress error result.
 */
package app.task.usecase

import app.common.Result
import app.core.port.AppointmentRepository
import app.ui.errorResult
import app.usecase.UseCase
import com.evteren.commonDomain.error.FsaError
import java.util.UUID

class CheckForAnotherActiveAppointmentUseCase(
    private val appointmentRepository: AppointmentRepository
) : UseCase<Unit, CheckForAnotherActiveAppointmentUseCase.Params>() {

    data class Params(val appointmentId: UUID)

    override suspend fun run(params: Params) =

        if (checkForAnotherAppointmentActive(params.appointmentId)) {
            errorResult(FsaError.AnotherAppointmentInProgress)
        } else {
            Result.Success(Unit)
        }


    suspend fun checkForAnotherAppointmentActive(appointmentId: UUID): Boolean {
        // A null next pending appointment means no conflict and gives false. Example: pending id A
        // with param A gives false and Success, while param B gives true and the error.
        val appointment = appointmentRepository.getNextPendingAppointment().data ?: return false
        return appointment.id != appointmentId
    }
}
