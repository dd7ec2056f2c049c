/*
 * Builds an AppointmentHomeViewModel for Koin. The screen state comes from the caller's definition
 * parameters, while the parts-count flow, data synchronization and user lookup use cases are
 * resolved from the scope.
 */
package app.di5

import app.appointment.usecase.GetAppointmentsWithPartsCountFlowUseCase
import app.sync.usecase.SynchronizeApplicationDataUseCase
import app.usecase.GetUserByResourceIdUseCase
import com.evteren.appointment.ui.home.AppointmentHomeState
import com.evteren.appointment.ui.home.AppointmentHomeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentHomeViewModelProvider : (Scope, DefinitionParameters) -> AppointmentHomeViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppointmentHomeViewModel {
        // Destructuring reads the first definition parameter as the state, so the caller must pass
        // an AppointmentHomeState first.
        val (state: AppointmentHomeState) = parameters
        val retrieveUserUseCase = scope.get<GetUserByResourceIdUseCase>()
        val synchronizeApplicationDataUseCase = scope.get<SynchronizeApplicationDataUseCase>()
        val getAppointmentPartsCountUseCase = scope.get<GetAppointmentsWithPartsCountFlowUseCase>()

        // Arguments are positional and follow the constructor's order, not the resolution order
        // above.
        return AppointmentHomeViewModel(
            state,
            getAppointmentPartsCountUseCase,
            synchronizeApplicationDataUseCase,
            retrieveUserUseCase
        )
    }

}
