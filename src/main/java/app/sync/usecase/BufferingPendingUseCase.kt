/*
 * Returns the sync repository's pending update id, a nullable Long wrapped in Result.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.SyncRepository
import app.usecase.NoParamsUseCase

class BufferingPendingUseCase constructor(private val bufferingRepository: SyncRepository) : NoParamsUseCase<Long?>() {

    override suspend fun run(): Result<Long?> {
        return bufferingRepository.getPendingUpdateId()
    }
}
