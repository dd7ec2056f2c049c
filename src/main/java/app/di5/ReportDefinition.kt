/*
 * Builds GetReportSummaryUseCase, resolving its repository and working-time use case from Koin.
 */
package app.di5

import app.usecase.GetReportSummaryUseCase
import org.koin.core.definition.Definition

val reportServiceModuleDefinition: Definition<GetReportSummaryUseCase> = {
    GetReportSummaryUseCase(
        repository = get(),
        getActualWorkingTimeUseCase = get()
    )
}
