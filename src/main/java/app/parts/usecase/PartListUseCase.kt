/*
 * Wraps the repository's getPartReturnOptions as a no-parameter use case and returns its Result as
 * is. PartSummaryUseCase calls the synchronizing variant instead.
 */
package app.parts.usecase

import app.core.port.PartRepository
import app.common.Result
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.parts.PartReturnOption

class PartListUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<List<PartReturnOption>>() {
    /**
     * Returns the repository's part return options.
     */
    override suspend fun run(): Result<List<PartReturnOption>> = partRepository.getPartReturnOptions()
}
