/*
 * Saves a given list of parts through the part repository and returns its result unchanged, as
 * RefreshPartsUseCase does after a sync.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.PartRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.parts.Part

class SavePartsUseCase(
    private val repository: PartRepository,
) : UseCase<Any?, SavePartsUseCase.Params>() {

    override suspend fun run(params: Params): Result<*> {
        return repository.saveParts(parts = params.parts)
    }

    data class Params(
        val parts: List<Part>,
    )
}
