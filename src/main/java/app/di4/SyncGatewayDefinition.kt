/*
 * Koin definition building HandleAppointmentUpdatesUseCase with two dependencies resolved from the
 * scope.
 */
package app.di4

import app.sync.usecase.HandleAppointmentUpdatesUseCase
import org.koin.core.scope.Scope

val SyncGatewayDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> HandleAppointmentUpdatesUseCase = {
    HandleAppointmentUpdatesUseCase(get(), get())
}
