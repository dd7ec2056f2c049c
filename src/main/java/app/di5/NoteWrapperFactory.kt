/*
 * Builds a GetTicketUseCase2 from the ReportRepository in the Koin scope. PresenterFactory
 * resolves the same ReportRepository type for SendReportUseCase.
 */
package app.di5

import app.core.port.ReportRepository
import app.usecase.GetTicketUseCase2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NoteWrapperFactory : Function2<Scope, DefinitionParameters, GetTicketUseCase2> {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetTicketUseCase2 {
        return GetTicketUseCase2(
            scope.get<ReportRepository>(
                ReportRepository::class,
                null,
                null
            )
        )
    }

}
