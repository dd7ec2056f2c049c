package app.di4

import app.sync.usecase.SendTimeLogsUseCase
import v0.a.c.n.Scope

/**
 * Builds SendTimeLogsUseCase from one dependency resolved from the scope.
 */
val ServiceDefinition: Scope.(v0.a.c.k.a) -> SendTimeLogsUseCase = {
    SendTimeLogsUseCase(get())
}
