/*
 * Loads one part by UUID from the repository as a one-shot suspend call and returns the
 * repository's Result unchanged. Params carries only that id.
 */
package app.parts.usecase

import app.core.port.PartRepository
import app.common.Result
import app.usecase.UseCase
import com.evteren.commonDomain.entity.parts.Part
import java.util.UUID

class PartDetailUseCase(private val partRepository: PartRepository) :
    UseCase<Part, PartDetailUseCase.Params>() {

    /**
     * Returns the repository's part for this id.
     */
    override suspend fun run(params: Params): Result<Part> = partRepository.getPart(params.partId)

    data class Params(val partId: UUID)
}
