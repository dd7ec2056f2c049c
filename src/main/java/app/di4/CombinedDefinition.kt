/*
 * Koin definition building SendAppointmentsRefreshLogsUseCase with two dependencies resolved from
 * the current scope, in constructor order.
 */
package app.di4

import app.sync.usecase.SendAppointmentsRefreshLogsUseCase
import org.koin.core.scope.Scope

val CombinedDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> SendAppointmentsRefreshLogsUseCase = {
    SendAppointmentsRefreshLogsUseCase(get(),get())
}
