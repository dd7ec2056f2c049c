/*
 * Creates a ReportingSummaryViewModel from a caller-provided ReportingSummaryViewState and three
 * scope-resolved use cases: task retrieval, report sending and report summary lookup.
 */
package app.di5

import app.usecase.GetReportSummaryUseCase
import app.usecase.GetTaskUseCase
import app.usecase.SendReportUseCase
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewModel
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ReportingSummaryViewModelProvider : (Scope, DefinitionParameters) -> ReportingSummaryViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReportingSummaryViewModel {
        // The summary view state must be the first definition parameter.
        val (state: ReportingSummaryViewState) = parameters
        val getTaskUseCase = scope.get<GetTaskUseCase>()
        val sendReportUseCase = scope.get<SendReportUseCase>()
        val getReportSummaryUseCase = scope.get<GetReportSummaryUseCase>()
        // Constructor arguments follow the same order as the resolutions above.
        return ReportingSummaryViewModel(
            state,
            getTaskUseCase,
            sendReportUseCase,
            getReportSummaryUseCase
        )

    }
}
