/*
 * Records usage info for a part in three ordered steps. First it buffers a synchronizable update
 * built by the injected function, then it adds the usage locally, then it sends it through the
 * repository. The buffer id from the first step ties the bookkeeping to the send result: it is
 * marked sent on success or ready for sync on failure.
 */
package app.parts.usecase

import app.common.Result
import app.core.port.PartRepository
import app.usecase.SyncUpdateUseCases
import app.usecase.UseCase
import com.evteren.commonDomain.entity.JsonSynchronizable
import com.evteren.commonDomain.entity.parts.PartUsageInfo
import com.evteren.commonDomain.error.ErrorRegistry
import java.util.UUID

class SendPartUsageInfoUseCase(
    private val partRepository: PartRepository,
    private val bufferingRepository: SyncUpdateUseCases,
    private val createJsonSynchronizable: (UUID, PartUsageInfo) -> JsonSynchronizable,
) : UseCase<Unit, SendPartUsageInfoUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        val update = createJsonSynchronizable(params.partId, params.partUsageInfo)

        // A failed save is returned at once, so the local usage list is not changed and nothing is
        // sent.
        val saveResult = bufferingRepository.saveUpdate(update)
        val updateId = when (saveResult) {
            is Result.Failure -> return saveResult
            is Result.Success -> saveResult.data
        }

        // The usage is added locally before the send, so it stays present even when the send
        // fails.
        partRepository.addPartUsage(params.partId, params.partUsageInfo)

        val result = partRepository.sendPartUsageInfo(params.partId, params.partUsageInfo)

        // Errors from the buffer bookkeeping go to the registry, which may rethrow them
        if (result is Result.Success) {
            try {
                bufferingRepository.notifyUpdateSent(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        // On failure the buffered update is kept for sync, and the caller still receives the send
        // failure.
        if (result is Result.Failure) {
            try {
                bufferingRepository.notifyReadyForSync(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }

        return result
    }

    data class Params(
        val partId: UUID,
        val partUsageInfo: PartUsageInfo
    )
}
