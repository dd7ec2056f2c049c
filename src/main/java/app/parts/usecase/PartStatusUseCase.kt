/*
 * Runs the repository's part usage synchronization as a no-parameter use case and returns the
 * resulting list unchanged. PartCountUseCase, by contrast, only reads getPartUsages.
 */
package app.parts.usecase

import app.core.port.PartRepository
import app.common.Result
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.parts.PartUsageInfo

class PartStatusUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<List<PartUsageInfo>>() {

    /**
     * Returns the part usages the repository synchronizes.
     */
    override suspend fun run(): Result<List<PartUsageInfo>> = partRepository.synchronizePartUsageInfoList()
}
