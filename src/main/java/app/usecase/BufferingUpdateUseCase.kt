package app.usecase

import app.core.port.SyncRepository

class BufferingUpdateUseCase(private val bufferingRepository: SyncRepository) : UseCase<Unit, BufferingUpdateUseCase.Params>() {

    /**
     * The id goes straight to markReadyForSync, which sets the row back to PENDING, with no checks here.
     */
    override suspend fun run(params: Params) =
        bufferingRepository.markReadyForSync(params.update)

    data class Params(val update: Long)
}
