/*
 * Koin definition building SaveAppointmentsUseCase with one dependency resolved from the scope.
 */
package app.di4

import app.sync.usecase.SaveAppointmentsUseCase
import org.koin.core.scope.Scope

val GatewayDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> SaveAppointmentsUseCase = {
    SaveAppointmentsUseCase(get())
}
