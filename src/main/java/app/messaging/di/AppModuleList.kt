package app.messaging.di

import app.common.SyncToggle
import org.koin.core.module.Module

/**
 * List of the messaging modules for the application DI.
 */
object AppModuleList : SyncToggle() {

    /**
     * All four are needed together, because each factory resolves its inputs from another module
     * here.
     */
    override fun getFiles(): List<Module> = listOf(
        AppModules.useCaseModule,
        AppModules.repositoryModule,
        AppModules.localStorageModule,
        AppModules.networkModule,
    )
}
