package app.settings.di

import app.core.port.Clock
import app.device.usecase.GetSystemInformationUseCase
import app.usecase.GetUserByResourceIdUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a GetSystemInformationUseCase from dependencies in the current
 * scope.
 */
object SettingsServiceProvider : (Scope, DefinitionParameters) -> GetSystemInformationUseCase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSystemInformationUseCase {
        val getUserUseCase: GetUserByResourceIdUseCase = scope.get()
        val systemInfoProvider: Clock = scope.get()
        // Argument order matters: the Clock goes first, then the user use case. Both must already
        // be registered or resolution fails.
        return GetSystemInformationUseCase(systemInfoProvider, getUserUseCase)
    }
}
