package app.usecase

import app.core.port.SyncRepository

class BufferingRemoveUseCase(private val bufferingRepository: SyncRepository) : UseCase<Unit, BufferingRemoveUseCase.Params>() {

    /**
     * The update was sent, so its buffer row is removed.
     */
    override suspend fun run(params: Params) =
        bufferingRepository.markSent(params.update)

    data class Params(val update: Long)
}
