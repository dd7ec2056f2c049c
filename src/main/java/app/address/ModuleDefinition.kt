package app.address

import app.common.SyncToggle
import org.koin.core.module.Module

object ModuleDefinition : SyncToggle() {
    /**
     * The instance held by AddressComponent, plus the AddressDao and DeviceDao modules.
     */
    override fun getFiles(): List<Module> = listOf(AddressComponent.instance, addressLookupFactory, addressServiceFactory)
}
