/*
 * Hands the Synchronizable to the sync repository's saveUpdate and returns the Long that call
 * yields.
 */
package app.usecase

import app.core.port.SyncRepository
import com.evteren.commonDomain.entity.Synchronizable

class SynchronizableUpdateUseCase(val bufferingRepository: SyncRepository) : UseCase<Long, SynchronizableUpdateUseCase.Params>() {

    override suspend fun run(params: Params) =
        bufferingRepository.saveUpdate(params.update)

    data class Params(var update: Synchronizable)
}
