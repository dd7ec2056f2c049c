package app.usecase

import app.core.port.SyncRepository

class BufferingRemoveUseCase(private val bufferingRepository: SyncRepository) : UseCase<Unit, BufferingRemoveUseCase.Params>() {

    /**
     * The name says remove, but this calls markReadyForSync, not a delete.
     */
    override suspend fun run(params: Params) =
        bufferingRepository.markReadyForSync(params.update)

    data class Params(val update: Long)
}
