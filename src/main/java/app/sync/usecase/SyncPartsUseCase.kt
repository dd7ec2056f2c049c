/*
 * Use case without parameters that returns the repository's parts result as it is, success or
 * failure, with no further handling.
 */
package app.sync.usecase

import app.common.Result
import app.core.port.PartRepository
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.parts.Part

class SyncPartsUseCase(private val partsRepository: PartRepository) : NoParamsUseCase<List<Part>>() {

    override suspend fun run(): Result<List<Part>> = partsRepository.getParts()
}
