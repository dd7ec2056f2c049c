package app.di4

import app.sync.usecase.SendAppointmentsLogsUseCase
import v0.a.c.n.Scope

/**
 * Takes nothing from the scope, because the constructor has no arguments.
 */
val EmptyDefinition: Scope.(v0.a.c.k.a) -> SendAppointmentsLogsUseCase = {
    SendAppointmentsLogsUseCase()
}
