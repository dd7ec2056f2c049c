package app.di4

import app.sync.usecase.SaveAppointmentsUseCase
import v0.a.c.n.Scope

/**
 * Builds SaveAppointmentsUseCase from one dependency resolved from the scope.
 */
val GatewayDefinition: Scope.(v0.a.c.k.a) -> SaveAppointmentsUseCase = {
    SaveAppointmentsUseCase(get())
}
