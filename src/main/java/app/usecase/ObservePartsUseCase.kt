/*
 * Supplies the live list of parts by returning the repository's observeParts flow unchanged, with
 * no mapping or filtering here.
 */
package app.usecase

import app.common.Result
import app.core.port.PartRepository
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.Flow

class ObservePartsUseCase(
    val repository: PartRepository
) : NoParamsFlowUseCase<List<Part>>() {
    override fun buildFlow(): Flow<Result<List<Part>>> = repository.observeParts()
}
