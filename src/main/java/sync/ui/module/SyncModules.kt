/*
 * Supplies the sync feature's Koin modules, only SyncModule.module, through SyncToggle's getFiles.
 */
package sync.ui.module

import app.common.SyncToggle
import org.koin.core.module.Module

object SyncModules : SyncToggle() {
    val modules = listOf(
        SyncModule.module
    )

    override fun getFiles(): List<Module> {
        return modules
    }
}
