/*
 * Hands out the four Koin modules built in AppModules and passes each enable or disable call on to
 * five other module providers. Disabling runs in the same order as enabling, not in reverse, so
 * any dependency between those providers must allow that order.
 */
package app.di

import app.auth.AppModuleProvider as AuthModuleProvider
import app.common.SyncToggle
import b.a.c.a.modules.ModuleProvider as DomainSettingsModuleProvider
import app.address.ModuleDefinition as DatabaseModuleProvider
import app.di3.AppModuleList as RestApiModuleProvider
import app.settings.di.SettingsDiModuleProvider as SettingsServiceModuleProvider
import org.koin.core.module.Module

object AppModuleProvider : SyncToggle() {
    /**
     * All four modules are declared with override = true. The order here is the order in which
     * getFiles returns them.
     */
    private val moduleList = listOf(
            AppModules.storageModule,
            AppModules.factoryModule,
            AppModules.coreModule,
            AppModules.viewModelModule
    )

    /**
     * Returns the same list instance on every call.
     */
    override fun getFiles(): List<Module> = moduleList

    override fun onEnable() {
        DatabaseModuleProvider.enable()
        RestApiModuleProvider.enable()
        DomainSettingsModuleProvider.enable()
        AuthModuleProvider.enable()
        SettingsServiceModuleProvider.enable()
    }

    override fun onDisable() {
        DatabaseModuleProvider.disable()
        RestApiModuleProvider.disable()
        DomainSettingsModuleProvider.disable()
        AuthModuleProvider.disable()
        SettingsServiceModuleProvider.disable()
    }
}
