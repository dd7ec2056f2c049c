package app.settings.di

import org.koin.dsl.module

/**
 * Builds Koin modules from the declarations, with eager creation and definition overriding both
 * turned off.
 */
object SettingsDiModules {
    val factoryModule = module(false, false, SettingsModuleInit.factoryInit)
    val preferencesModule = module(false, false, SettingsModuleInit.preferencesInit)
    val viewModelModule = module(false, false, SettingsModuleInit.viewModelInit)
}
