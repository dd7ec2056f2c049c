/*
 * Exposes the repository's part usage list as a no-parameter use case and passes its Result
 * through with no mapping or filtering.
 */
package app.parts.usecase

import app.core.port.PartRepository
import app.common.Result
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.entity.parts.PartUsageInfo

class PartCountUseCase(private val partRepository: PartRepository) :
    NoParamsUseCase<List<PartUsageInfo>>() {
    /**
     * Returns whatever the repository's getPartUsages yields.
     */
    override suspend fun run(): Result<List<PartUsageInfo>> = partRepository.getPartUsages()
}
