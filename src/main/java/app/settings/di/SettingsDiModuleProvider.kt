package app.settings.di

import app.common.SyncToggle

object SettingsDiModuleProvider : SyncToggle() {
    /**
     * Lists the factory, preferences and view model modules in the order they are loaded.
     */
    override fun getFiles() = listOf(
        SettingsDiModules.factoryModule,
        SettingsDiModules.preferencesModule,
        SettingsDiModules.viewModelModule
    )
}
