/*
 * Exposes the data, sync, use case, lifecycle and repository Koin modules through getFiles as one
 * list, in that fixed order.
 */
package app.di4

import app.common.SyncToggle
import app.di4.AppModules.dataModule
import app.di4.AppModules.lifecycleModule
import app.di4.AppModules.repositoryModule
import app.di4.AppModules.syncModule
import app.di4.AppModules.useCaseModule
import org.koin.core.module.Module

object SyncModule : SyncToggle() {
    private val definitions = listOf(
        dataModule,
        syncModule,
        useCaseModule,
        lifecycleModule,
        repositoryModule
    )

    override fun getFiles(): List<Module> = definitions
}
