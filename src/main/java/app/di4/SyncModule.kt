package app.di4

import app.common.SyncToggle
import org.koin.core.module.Module

object SyncModule : SyncToggle() {
    /**
     * getFiles always returns this same fixed list of five modules.
     */
    private val definitions = listOf(
        dataModule,
        syncModule,
        useCaseModule,
        lifecycleModule,
        repositoryModule
    )

    override fun getFiles(): List<Module> = definitions
}
