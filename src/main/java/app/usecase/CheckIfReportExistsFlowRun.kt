/*
 * Polls the report repository for the ticket, sending each check's outcome into the collector as a
 * Success until a report is found.
 */
package app.usecase

import app.common.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class CheckIfReportExistsFlowRun(
    private val useCase: TicketPollingUseCase,
    private val params: TicketPollingUseCase.Params
) {
    suspend fun run(flow: FlowCollector<Result<Boolean>>) {
        var reportExists = false

        while (!reportExists) {
            reportExists = useCase.repository.hasReport(params.ticketId)
            flow.emit(Result.Success(reportExists))

            if (!reportExists) {
                // Waits only after a miss, so the final true emission ends run at once.
                delay(params.poolingInterval)
            }
        }
    }
}
