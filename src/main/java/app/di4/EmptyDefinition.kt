/*
 * Koin definition building SendAppointmentsLogsUseCase; it resolves nothing from the scope.
 */
package app.di4

import app.sync.usecase.SendAppointmentsLogsUseCase
import org.koin.core.scope.Scope

val EmptyDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> SendAppointmentsLogsUseCase = {
    SendAppointmentsLogsUseCase()
}
