/*
 * Collects both definition modules into one fixed list and hands it out through the getFiles
 * override of SyncToggle.
 */
package b.a.c.a.modules

import app.common.SyncToggle
import org.koin.core.module.Module

object ModuleProvider : SyncToggle() {
    private val modules : List<Module> =
        listOf(
            DefinitionModules.singleModule,
            DefinitionModules.factoryModule
        )

    override fun getFiles() = modules
}
