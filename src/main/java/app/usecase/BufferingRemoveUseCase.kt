package app.usecase

import app.core.port.SyncRepository

class BufferingRemoveUseCase(private val bufferingRepository: SyncRepository) : UseCase<Unit, BufferingRemoveUseCase.Params>() {

    /**
     * The update was sent, so it is marked as sent.
     */
    override suspend fun run(params: Params) =
        bufferingRepository.markSent(params.update)

    data class Params(val update: Long)
}
