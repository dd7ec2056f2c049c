package app.parts.usecase

import app.core.port.PartRepository
import app.usecase.NoParamsUseCase

class PartStatusUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<Any?>() {

    /**
     * Returns the repository's recent part usages, typed as Any?.
     */
    override suspend fun run(): Any? = partRepository.getRecentPartUsages()
}
