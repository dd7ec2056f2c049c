package app.parts.usecase

import app.core.port.PartRepository
import app.usecase.NoParamsUseCase

class PartSummaryUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<Any?>() {

    /**
     * Returns the repository's available return options, typed as Any?.
     */
    override suspend fun run(): Any? = partRepository.getAvailableReturnOptions()
}
