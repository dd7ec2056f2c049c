/*
 * Each loop checks hasReport, emits the result, and stops after the first true; otherwise it waits
 * poolingInterval milliseconds, 5000 by default. For example, a report present on the third check
 * yields false, false, true.
 */
package app.usecase

import app.common.Result
import app.core.port.ReportRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Polls for the availability of a report of a given ticket.
 */
class TicketPollingUseCase(val repository: ReportRepository ) : FlowUseCase<Boolean, TicketPollingUseCase.Params>() {

    override fun buildFlow(params: Params): Flow<Result<Boolean>> {
        return flow {
            while (true) {
                val result = repository.hasReport(params.ticketId)
                emit(Result.Success(result))
                if (result) return@flow
                delay(params.poolingInterval)
            }
        }
    }

    data class Params(val ticketId: Long, val poolingInterval: Long = 5_000L)
}
