/*
 * Counts the parts linked to an appointment. It loads the appointment, takes each task's ticketId,
 * asks the part repository for those ids and returns how many parts came back. A failure at either
 * step is passed on unchanged.
 */
package app.appointment.usecase

import app.common.Result
import app.core.port.PartRepository
import app.usecase.GetAppointmentUseCase
import app.usecase.UseCase
import java.util.UUID

class GetAppointmentPartsCountUseCase(
    private val partsRepository: PartRepository,
    private val getAppointmentUseCase: GetAppointmentUseCase
) : UseCase<Int, GetAppointmentPartsCountUseCase.Params>() {

    override suspend fun run(params: Params): Result<Int> {

        val appointment = getAppointmentUseCase.run(GetAppointmentUseCase.Params(params.appointmentId))
        val tasks = when (appointment) {
            is Result.Failure -> return Result.Failure(error = appointment.error)
            is Result.Success -> appointment.data.tasks
        }

        // Ticket ids are passed as they are, duplicates included, and the count is the size of the
        // list the repository returns, not the number of tasks.
        return when (val result = partsRepository.getPartsByIds(tasks.map { it.ticketId })) {
            is Result.Failure -> Result.Failure(result.error)
            is Result.Success -> Result.Success(result.data.size)
        }
    }

    data class Params(
        val appointmentId: UUID
    )
}
