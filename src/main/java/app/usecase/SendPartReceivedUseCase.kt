/*
 * Marks a part as received in several steps. It first buffers a sync update, then saves the
 * changed part locally and sends it through the repository. Finally it reports the buffered update
 * as sent or as ready for sync. Buffering comes first because its id is needed for that final
 * notification, and if buffering fails nothing else runs.
 */
package app.usecase

import app.common.Result
import app.core.port.PartRepository
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.OffsetDateTime
import java.util.UUID

class SendPartReceivedUseCase(
    private val bufferingUpdates: SyncUpdateUseCases,
    private val partRepository: PartRepository,
    private val mapper: (UUID, Boolean, String?, String) -> JsonSynchronizable,
) : UseCase<Unit, SendPartReceivedUseCase.Params>() {
    override suspend fun run(params: Params): Result<Unit> {
        val updatedPart = params.part.copy(
            status = PartState.Received,
            currentShipping = params.part.currentShipping.copy(
                trackingCode = null,
            ),
        )

        // The mapper's arguments are positional: the part id, true, null and the timestamp as
        // text, so their order must match the mapper's parameters.
        val saveResult = bufferingUpdates.saveUpdate(
            value = mapper(
                params.part.id,
                true,
                null,
                params.offsetDateTime.toString()
            )
        )
        val updateId = when (saveResult) {
            is Result.Failure -> return saveResult
            is Result.Success -> saveResult.data
        }

        // The local part is updated before sending and is not restored if the send fails.
        partRepository.updatePart(updatedPart)
        val result = partRepository.sendPartReceived(updatedPart, params.offsetDateTime)

        // Failures while reporting the sync state are handed to the error registry
        if (result is Result.Success) {
            try {
                bufferingUpdates.notifyUpdateSent(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        // On a failed send, the buffered update is flagged ready for sync instead of sent, and the
        // send failure is still returned to the caller.
        if (result is Result.Failure) {
            try {
                bufferingUpdates.notifyReadyForSync(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }

        return result
    }

    data class Params(val part: Part, val offsetDateTime: OffsetDateTime)
}
