/*
 * Provides a stream of Result values for one part, keyed by UUID, taken directly from the
 * repository's observePart.
 */
package app.parts.usecase

import app.core.port.PartRepository
import app.common.Result
import app.usecase.FlowUseCase
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.Flow
import java.util.UUID

class PartFlowUseCase(private val repository: PartRepository) :
    FlowUseCase<Part, PartFlowUseCase.Params>() {

    /**
     * No mapping or error handling is added, so collectors receive exactly what the repository's
     * flow emits.
     */
    override fun buildFlow(params: Params): Flow<Result<Part>> {
        return repository.observePart(params.partId)
    }

    data class Params(val partId: UUID)
}
