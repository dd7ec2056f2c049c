package app.di4

import app.sync.usecase.SendAppointmentsRefreshLogsUseCase
import v0.a.c.n.Scope

/**
 * Both get() calls are resolved by their constructor parameter's type.
 */
val CombinedDefinition: Scope.(v0.a.c.k.a) -> SendAppointmentsRefreshLogsUseCase = {
    SendAppointmentsRefreshLogsUseCase(get(),get())
}
