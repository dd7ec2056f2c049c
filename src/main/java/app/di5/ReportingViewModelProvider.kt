/*
 * Creates a ReportingViewModel from a caller-provided ReportingViewState, together with task
 * retrieval, drive time and ticket polling use cases taken from the Koin scope.
 */
package app.di5

import app.appointment.usecase.GetDriveTimeUseCase
import app.usecase.GetTaskUseCase
import app.usecase.TicketPollingUseCase
import com.evteren.appointment.ui.reporting.report.ReportingViewModel
import com.evteren.appointment.ui.reporting.report.ReportingViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportingViewModelProvider  :(Scope, DefinitionParameters) -> ReportingViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportingViewModel {
        // The view state is the first definition parameter; passing none, or a value of another
        // type, makes the destructuring fail.
        val (state: ReportingViewState) = parameters

        val getTaskUseCase = scope.get<GetTaskUseCase>()
        val getDriveTimeUseCase = scope.get<GetDriveTimeUseCase>()
        val ticketPollingUseCase = scope.get<TicketPollingUseCase>()
        return ReportingViewModel(
            state,
            getTaskUseCase,
            getDriveTimeUseCase,
            ticketPollingUseCase
        )
    }
}
