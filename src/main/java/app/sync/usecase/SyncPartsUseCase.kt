package app.sync.usecase

import app.common.Result
import app.core.port.PartRepository
import app.usecase.NoParamsUseCase

/**
 * The outcome is exactly what getParts returns, with no extra handling.
 */
class SyncPartsUseCase(private val partsRepository: PartRepository) : NoParamsUseCase() {

    override suspend fun run(): Result<Unit> = partsRepository.getParts()
}
