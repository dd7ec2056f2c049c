package app.parts.usecase

import app.core.port.PartRepository
import app.usecase.NoParamsUseCase

class PartCountUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<Any?>() {
    /**
     * Returns whatever the repository's getPartUsages yields, typed as Any?.
     */
    override suspend fun run(): Any? = partRepository.getPartUsages()
}
