/*
 * Hands the five Koin modules from AppModules to the SyncToggle base through getFiles, with
 * kibanaApiModule first and dataModule last.
 */
package app.di2

import app.common.SyncToggle
import org.koin.core.module.Module

object AppModuleList : SyncToggle() {

    override fun getFiles(): List<Module> = listOf(
            AppModules.kibanaApiModule,
            AppModules.workOrderModule,
            AppModules.userModule,
            AppModules.sessionModule,
            AppModules.dataModule
    )

}
