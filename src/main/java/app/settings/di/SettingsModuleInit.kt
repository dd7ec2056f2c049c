package app.settings.di

import android.content.SharedPreferences
import app.device.usecase.GetSystemInformationUseCase
import com.evteren.settings.ui.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.ModuleDeclaration

object SettingsModuleInit {
    /**
     * One shared instance, registered under the "settings_preferences" qualifier.
     */
    val preferencesInit: ModuleDeclaration = {
        single<SharedPreferences>(qualifier = named("settings_preferences"), definition = SharedPrefsProvider)
    }

    /**
     * Factory, so each request builds a new GetSystemInformationUseCase.
     */
    val factoryInit: ModuleDeclaration = {
        factory<GetSystemInformationUseCase>(definition = SettingsServiceProvider)
    }

    /**
     * View model definitions are created through SettingsViewModelProvider.
     */
    val viewModelInit: ModuleDeclaration = {
        viewModel<SettingsViewModel>(definition = SettingsViewModelProvider)
    }
}
