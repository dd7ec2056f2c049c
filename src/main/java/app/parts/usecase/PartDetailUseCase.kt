package app.parts.usecase

import app.core.port.PartRepository
import app.usecase.UseCase
import java.util.UUID

class PartDetailUseCase(private val partRepository: PartRepository) :
    UseCase<PartDetailUseCase.Params, Any?>() {

    /**
     * Returns the repository's part for this id, typed as Any?.
     */
    override suspend fun run(params: Params): Any? = partRepository.getPart(params.partId)

    data class Params(val partId: UUID)
}
