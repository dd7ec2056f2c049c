/*
 * Koin module whose declarations come from applying SyncModuleDefinition.
 */
package sync.ui.module

import org.koin.core.module.Module
import org.koin.dsl.module

object SyncModule {
    val module: Module = module(moduleDeclaration = SyncModuleDefinition)
}
