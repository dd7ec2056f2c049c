package app.settings.di

import app.device.usecase.GetSystemInformationUseCase
import com.evteren.settings.ui.settings.SettingsState
import com.evteren.settings.ui.settings.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin view model definition that builds a SettingsViewModel from caller-supplied parameters.
 */
object SettingsViewModelProvider : (Scope, DefinitionParameters) -> SettingsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel {
        // The caller must pass the initial SettingsState as the first definition parameter.
        val (state: SettingsState) = parameters
        return SettingsViewModel(state, scope.get<GetSystemInformationUseCase>())
    }
}
