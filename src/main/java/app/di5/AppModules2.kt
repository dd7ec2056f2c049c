/*
 * Supplies six Koin modules taken from AppModules through the getFiles override; the list is built
 * once when the object initializes.
 */
package app.di5

import app.common.SyncToggle
import org.koin.core.module.Module

object AppModules2 : SyncToggle() {
    private val modules: List<Module> = listOf(
        AppModules.repositoryModule, AppModules.serviceModule, AppModules.networkModule,
        AppModules.storageModule, AppModules.viewModelModule, AppModules.viewHandlerModule
    )

    override fun getFiles(): List<Module> {
        return modules
    }
}
