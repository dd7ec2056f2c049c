/*
 * Sends a ticket's report by buffering a sync update built from the ticket id and its stored note.
 * It then deletes the local report and marks the buffered update as sent or ready for sync,
 * depending on the delete result. A failed buffer save returns early and leaves the report in
 * place.
 */
package app.usecase

import app.common.Result
import app.core.port.ReportRepository
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.report.ReportValues
import com.evteren.commonDomain.error.ErrorRegistry

class SendReportUseCase(
    private val repository: ReportRepository,
    private val bufferingUpdates: SyncUpdateUseCases,
    private val mapper: (ReportValues) -> JsonSynchronizable,
) : UseCase<Unit, SendReportUseCase.Params>() {
    override suspend fun run(params: Params): Result<Unit> {
        // A missing note becomes an empty string through orEmpty, so the update is still buffered
        // when no note exists.
        val noteText = repository.getReportNote(params.ticketID)

        val saveResult = bufferingUpdates.saveUpdate(
            value = mapper(
                ReportValues(params.ticketID,noteText.orEmpty())
            )
        )
        val updateId = when (saveResult) {
            is Result.Failure -> return saveResult
            is Result.Success -> saveResult.data
        }
        val result = repository.deleteReport(params.ticketID)

        // Failures while reporting the sync state are handed to the error registry
        if (result is Result.Success) {
            try {
                bufferingUpdates.notifyUpdateSent(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        if (result is Result.Failure) {
            try {
                bufferingUpdates.notifyReadyForSync(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        // Once the update is buffered, callers get success whatever the delete outcome.
        return Result.Success(Unit)
    }

    /**
     * The ticket id selects both the note that is read and the report that is deleted.
     */
    data class Params(val ticketID: Long)
}
