/*
 * Runs the two steps that follow an appointments refresh, in order. First, unconfirmed created
 * appointments are marked as viewed through SendTimeLogsUseCase; then the whole update is logged
 * through SendAppointmentsLogsUseCase. The Result values they return are discarded.
 */
package app.sync.usecase

import app.common.Result
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.AppointmentsUpdate

class SendAppointmentsRefreshLogsUseCase(
    private val sendTimeLogsUseCase: SendTimeLogsUseCase,
    private val sendAppointmentsLogsUseCase: SendAppointmentsLogsUseCase
) : UseCase<Unit, SendAppointmentsRefreshLogsUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        sendTimeLogsUseCase.run(
            SendTimeLogsUseCase.Params(
                params.appointmentsUpdate.created
            )
        )

        sendAppointmentsLogsUseCase.run(
            SendAppointmentsLogsUseCase.Params(
                params.appointmentsUpdate
            )
        )

        return Result.Success(Unit)
    }

    data class Params(val appointmentsUpdate: AppointmentsUpdate)
}
