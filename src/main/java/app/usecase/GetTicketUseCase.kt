/*
 * Reports whether a report exists for a ticket id, in one check with no polling.
 */
package app.usecase

import app.common.Result
import app.core.port.ReportRepository

class GetTicketUseCase(private val repository: ReportRepository) :
    UseCase<Boolean, GetTicketUseCase.Params>() {

    override suspend fun run(params: Params): Result<Boolean> {
        // Exceptions from hasReport are not caught here.
        return Result.Success(repository.hasReport(params.ticketId))
    }

    data class Params(
        val ticketId: Long
    )

}
