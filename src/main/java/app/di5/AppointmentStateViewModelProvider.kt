/*
 * Assembles an AppointmentStateViewModel from a caller-supplied AppointmentViewState plus three
 * dependencies resolved from the Koin scope: the appointment use case bundle, the task-info sender
 * and the user lookup.
 */
package app.di5

import app.appointment.state.actions.AppointmentUseCases
import app.usecase.GetUserByResourceIdUseCase
import app.usecase.SendTaskInfoUseCase
import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentStateViewModelProvider : (Scope, DefinitionParameters) -> AppointmentStateViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppointmentStateViewModel {
        // The view state must be the first definition parameter; it is not looked up in the scope.
        val (state: AppointmentViewState) = parameters
        // AppointmentUseCases arrives as one grouped dependency rather than as separate use cases.
        val appointmentUseCases = scope.get<AppointmentUseCases>()
        val sendTaskInfoUseCase = scope.get<SendTaskInfoUseCase>()
        val getUserByResourceIdUseCase = scope.get<GetUserByResourceIdUseCase>()
        return AppointmentStateViewModel(
            state,
            appointmentUseCases,
            sendTaskInfoUseCase,
            getUserByResourceIdUseCase
        )
    }
}
