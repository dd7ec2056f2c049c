/*
 * Assembles a SendReportUseCase from a ReportRepository, a SyncUpdateUseCases instance and the
 * ReportValuesMapper object, which turns each ReportValues into a SyncReportValues.
 */
package app.di5

import app.core.port.ReportRepository
import app.usecase.SendReportUseCase
import app.usecase.SyncUpdateUseCases
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PresenterFactory : Function2<Scope, DefinitionParameters, SendReportUseCase> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SendReportUseCase {
        val syncUpdateUseCases = scope.get<SyncUpdateUseCases>(
            SyncUpdateUseCases::class, null, null
        )
        val reportRepository = scope.get<ReportRepository>(
            ReportRepository::class,
            null,
            null
        )
        // ReportValuesMapper is passed as the object itself rather than resolved from the scope.
        // The repository goes first here even though it was fetched second.
        return SendReportUseCase(
            reportRepository,
            syncUpdateUseCases,
            ReportValuesMapper
        )
    }

}
