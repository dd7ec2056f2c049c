/*
 * Creates an AppointmentViewHandler entirely from definition parameters, pairing an existing
 * AppointmentStateViewModel with a SignOffFlowViewModel; nothing is resolved from the scope.
 */
package app.di5

import com.evteren.appointment.stateComponent.appointment.AppointmentStateViewModel
import com.evteren.appointment.ui.util.AppointmentViewHandler
import com.evteren.commonUi.report.SignOffFlowViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppointmentViewHandlerProvider : (Scope, DefinitionParameters) -> AppointmentViewHandler {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppointmentViewHandler {
        val (appointmentStateViewModel: AppointmentStateViewModel) = parameters
        // The sign-off view model is read from index 1, so the caller must pass both view models,
        // with the state view model first.
        val signOffFlowViewModel = parameters.get<SignOffFlowViewModel>(1)

        return AppointmentViewHandler(appointmentStateViewModel, signOffFlowViewModel)
    }

}
