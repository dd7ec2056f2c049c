package app.di

import app.core.auth.AuthModuleProvider
import b.a.c.a.modules.ModuleProvider
import app.core.database.DatabaseModuleProvider
import app.core.domain.settings.di.DomainSettingsModuleProvider
import app.core.restapi.RestApiModuleProvider
import app.core.service.settings.di.SettingsServiceModuleProvider
import org.koin.core.module.Module

object AppModuleProvider : ModuleProvider() {
    private val moduleList = listOf(
            AppModules.storageModule,
            AppModules.factoryModule,
            AppModules.coreModule,
            AppModules.viewModelModule
    )

    /**
     * Returns the same prebuilt list on every call.
     */
    override fun getModules(): List<Module> = moduleList

    /**
     * Turns on the providers whose modules the definitions here resolve from, such as the database
     * and settings.
     */
    override fun onEnable() {
        DatabaseModuleProvider.enable()
        RestApiModuleProvider.enable()
        DomainSettingsModuleProvider.enable()
        AuthModuleProvider.enable()
        SettingsServiceModuleProvider.enable()
    }

    /**
     * Disables the same providers in the same order as onEnable, not in reverse.
     */
    override fun onDisable() {
        DatabaseModuleProvider.disable()
        RestApiModuleProvider.disable()
        DomainSettingsModuleProvider.disable()
        AuthModuleProvider.disable()
        SettingsServiceModuleProvider.disable()
    }
}
