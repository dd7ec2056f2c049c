package app.usecase

import app.common.Result
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.first
import java.util.UUID

class GetJalneRiaUseCase(
    private val getJalneRiaFlowUseCase: GetJalneRiaFlowUseCase,
) : UseCase<GetJalneRiaUseCase.GetJalneRiaParams, List<Part>>() {

    override suspend fun run(params: GetJalneRiaParams): Result<List<Part>> {
        // Only the first emission of the parts flow is returned, so later changes to the task's
        // parts are not seen.
        return getJalneRiaFlowUseCase.run(GetJalneRiaFlowUseCase.Params(params.taskId)).first()
    }

    data class GetJalneRiaParams(
        val taskId: UUID
    )
}
