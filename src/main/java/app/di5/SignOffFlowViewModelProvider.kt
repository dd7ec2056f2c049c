/*
 * Creates a SignOffFlowViewModel from a caller-supplied SignOffFlowViewState plus the sign-off use
 * cases and the appointment and task state updaters resolved from the scope.
 */
package app.di5

import app.report.signoff.SignOffUseCases
import app.task.usecase.UpdateAppointmentStateUseCase
import app.task.usecase.UpdateTaskStateUseCase
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SignOffFlowViewModelProvider  : (Scope, DefinitionParameters) -> SignOffFlowViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignOffFlowViewModel {
        // The state comes from the first definition parameter.
        val (state: SignOffFlowViewState) = parameters
        val signOffUseCases = scope.get<SignOffUseCases>()
        val updateAppointmentStateUseCase = scope.get<UpdateAppointmentStateUseCase>()
        val updateTaskStateUseCase = scope.get<UpdateTaskStateUseCase>()

        // The task state updater precedes the appointment state updater in the constructor, the
        // reverse of the resolution order, so arguments must follow the constructor.
        return SignOffFlowViewModel(
            state,
            signOffUseCases,
            updateTaskStateUseCase,
            updateAppointmentStateUseCase
        )
    }

}
