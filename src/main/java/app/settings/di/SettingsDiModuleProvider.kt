package app.settings.di

import app.common.SyncToggle

object SettingsDiModuleProvider : SyncToggle() {
    /**
     * Leaving out any module makes its definitions unresolvable at injection time.
     */
    override val modules = listOf(
        SettingsDiModules.factoryModule,
        SettingsDiModules.preferencesModule,
        SettingsDiModules.viewModelModule
    )
}
