/*
 * Koin definition building SendTimeLogsUseCase from one scope-resolved dependency.
 */
package app.di4

import app.sync.usecase.SendTimeLogsUseCase
import org.koin.core.scope.Scope

val ServiceDefinition: Scope.(org.koin.core.parameter.DefinitionParameters) -> SendTimeLogsUseCase = {
    SendTimeLogsUseCase(get())
}
