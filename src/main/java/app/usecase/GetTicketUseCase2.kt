/*
 * Fetches a ticket's work note straight from the repository and returns its Result unchanged.
 * ticketId defaults to 0.
 */
package app.usecase

import app.common.Result
import app.core.port.ReportRepository

public class GetTicketUseCase2(private val repository: ReportRepository) :
    UseCase<String?, GetTicketUseCase2.Params>() {

    public data class Params(var ticketId: Long = 0)

    override suspend fun run(params: Params): Result<String?> = repository.fetchWorkNote(params.ticketId)
}
