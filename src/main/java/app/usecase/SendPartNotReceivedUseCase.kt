/*
 * Marks a part as not received with a reason and reports it. A synchronizable record is saved to
 * the update buffer first; only then is the changed part saved and sent. On a successful send the
 * buffer is told the update was sent, and on any failure that it is ready for sync. If buffering
 * fails, nothing is saved or sent.
 */
package app.usecase

import app.common.Result
import app.common.flatMap
import app.common.onAllFailure
import app.common.onSuccess
import app.core.port.PartRepository
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.parts.Part
import com.evteren.commonDomain.entity.task.PartState
import com.evteren.commonDomain.error.ErrorRegistry
import java.time.OffsetDateTime
import java.util.UUID

class SendPartNotReceivedUseCase(
    val partRepository: PartRepository,
    private val bufferingUpdates: SyncUpdateUseCases,
    private val mapper: (UUID, Boolean, String, String) -> JsonSynchronizable
) : UseCase<Unit, SendPartNotReceivedUseCase.Params>() {

    data class Params(val part: Part, val reason: String)

    override suspend fun run(params: Params): Result<Unit> {
        val newState = PartState.NotReceived
        val shipping = params.part.currentShipping.copy(notReceivedReason = params.reason)

        val updatedPart = params.part.copy(
            currentShipping = shipping,
            status = newState
        )
        /**
         * One timestamp is shared by the buffered record and the send call, so both carry the same
         * moment.
         */
        val partStateUpdateTime = OffsetDateTime.now()

        val synchronizable = mapper(
            params.part.id,
            false,
            params.reason,
            partStateUpdateTime.toString()
        )

        return bufferingUpdates.saveUpdate(synchronizable).flatMap {
            // The id returned by the buffer is what both later notifications refer to.
            val updateId = it
            partRepository.savePart(updatedPart)
            // The send result, after the success or failure notification runs, is what the use
            // case returns.
            partRepository.sendPartNotReceived(updatedPart,partStateUpdateTime)
                .onSuccess {
                    try {
                        bufferingUpdates.notifyUpdateSent(updateId)
                    } catch (e: Exception) {
                        ErrorRegistry.handleErrorOrThrow(e)
                    }
                }.onAllFailure {
                    try {
                        bufferingUpdates.notifyReadyForSync(updateId)
                    } catch (e: Exception) {
                        ErrorRegistry.handleErrorOrThrow(e)
                    }
                }
        }
    }
}
