/*
 * Supplies the repository and view-model Koin modules to SyncToggle through getFiles;
 * registerModules only calls the inherited enable.
 */
package app.profile.di

import app.common.SyncToggle
import org.koin.core.module.Module

internal object ProfileModuleList : SyncToggle() {
    private val modules: List<Module> = listOf(
        repositoryModule,
        viewModelModule
    )

    override fun getFiles(): List<Module> = modules

    fun registerModules() = enable()
}
