/*
 * Holds the use cases that task screens need and turns the JalneRia flow into a one-shot read.
 */
package app.appointment.details.tasks2

import app.usecase.GetJalneRiaFlowUseCase
import app.usecase.GetJalneRiaUseCase
import app.usecase.ObserveTaskUseCase
import com.evteren.commonDomain.entity.parts.Part
import kotlinx.coroutines.flow.first
import java.util.UUID

class TaskDataContext(
    val getTaskFlowUseCase: ObserveTaskUseCase,
    val getJalneRiaUseCase: GetJalneRiaUseCase
) {
    
    /**
     * Suspends until the flow's first emission, ignores later ones, and returns an empty list when
     * that result has null data.
     */
    suspend fun getJalneRia(taskId: UUID): List<Part> =
        getJalneRiaUseCase.getJalneRiaFlowUseCase
            .execute(GetJalneRiaFlowUseCase.Params(taskId))
            .first()
            .data.orEmpty()
    
    
}
