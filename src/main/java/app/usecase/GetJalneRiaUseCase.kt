/*
 * One-shot form of GetJalneRiaFlowUseCase: it starts the flow for the task id and returns its
 * first emitted Result.
 */
package app.usecase

import app.common.Result
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.first
import java.util.UUID

class GetJalneRiaUseCase(
    val getJalneRiaFlowUseCase: GetJalneRiaFlowUseCase,
) : UseCase<List<Part>, GetJalneRiaUseCase.GetJalneRiaParams>() {

    override suspend fun run(params: GetJalneRiaParams): Result<List<Part>> {
        // first() suspends until the first emission, then stops collecting the flow.
        return getJalneRiaFlowUseCase.execute(GetJalneRiaFlowUseCase.Params(params.taskId)).first()
    }

    data class GetJalneRiaParams(
        val taskId: UUID
    )
}
