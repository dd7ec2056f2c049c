/*
 * Marks each unconfirmed appointment as viewed in TaskActionRepository by its id and skips
 * confirmed ones. An empty list does nothing, and the use case returns Success.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.TaskActionRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.Appointment

class SendTimeLogsUseCase(
    private val timelogRepository: TaskActionRepository
) : UseCase<Unit, SendTimeLogsUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        params.appointments.forEach { appointment ->
            if (!appointment.confirmed) {
                timelogRepository.markTaskViewed(appointment.id)
            }
        }

        return Result.Success(Unit)
    }

    data class Params(val appointments: List<Appointment>)

}
