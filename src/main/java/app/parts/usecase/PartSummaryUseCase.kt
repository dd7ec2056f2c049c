/*
 * Runs the repository's return-option synchronization as a no-parameter use case and returns the
 * resulting list unchanged. PartListUseCase, by contrast, only reads getPartReturnOptions.
 */
package app.parts.usecase

import app.core.port.PartRepository
import app.common.Result
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.parts.PartReturnOption

class PartSummaryUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<List<PartReturnOption>>() {

    /**
     * Returns the return options the repository synchronizes.
     */
    override suspend fun run(): Result<List<PartReturnOption>> = partRepository.synchronizePartReturnOptions()
}
