/*
 * Records a part's return with a chosen option in three ordered steps. First it buffers a
 * synchronizable copy of the update, then it marks the part Returned locally, then it sends the
 * option through the repository. After a successful send the buffered update is reported as sent;
 * after a failed send it is flagged ready for sync. The caller receives the send's Result either
 * way.
 */
package app.parts.usecase

import app.common.Result
import app.core.port.PartRepository
import app.usecase.SyncUpdateUseCases
import app.usecase.UseCase
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.parts.PartReturnOption
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.OffsetDateTime
import java.util.UUID

class SendPartReturnOptionUseCase(
    private val partRepository: PartRepository,
    private val bufferingUpdates: SyncUpdateUseCases,
    private val partReturnOptionToSynchronizable: (UUID, PartReturnOption, OffsetDateTime) -> JsonSynchronizable
) : UseCase<Unit, SendPartReturnOptionUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        val partId = params.part.id
        val returnOption = params.partReturnOption

        // Buffering comes first. If saveUpdate fails, that failure is returned before the part
        // state changes and before anything is sent.
        val saveResult = bufferingUpdates.saveUpdate(
            partReturnOptionToSynchronizable(partId, returnOption, OffsetDateTime.now())
        )

        val updateId = when (saveResult) {
            is Result.Failure -> return saveResult
            is Result.Success -> saveResult.data
        }

        // The local state becomes Returned before the send, whatever the send's outcome turns out
        // to be.
        partRepository.updatePartState(partId, PartState.Returned)

        // now() is called again here, so this timestamp can differ slightly from the one given to
        // the buffered copy.
        val result = partRepository.sendPartReturnOption(
            partId,
            returnOption,
            OffsetDateTime.now(),
        )

        // Errors from the buffer bookkeeping go to the registry, which may rethrow them
        if (result is Result.Success) {
            try {
                bufferingUpdates.notifyUpdateSent(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        // On failure the buffered update stays and is flagged ready for sync, and the send failure
        // is still what the caller gets.
        if (result is Result.Failure) {
            try {
                bufferingUpdates.notifyReadyForSync(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }

        return result
    }

    data class Params(val part: Part, val partReturnOption: PartReturnOption)
}
