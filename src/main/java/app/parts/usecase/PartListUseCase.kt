package app.parts.usecase

import app.core.port.PartRepository
import app.usecase.NoParamsUseCase

class PartListUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<Any?>() {
    /**
     * Returns the repository's part return options, typed as Any?.
     */
    override suspend fun run(): Any? = partRepository.getPartReturnOptions()
}
