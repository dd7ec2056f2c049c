/*
 * Registers SynchronizationViewModel in a Koin module as a view model definition whose instances
 * SyncViewModelFactory builds.
 */
package sync.ui.module

import com.evteren.featureSynchronizationUi.SynchronizationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

object SyncModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.viewModel<SynchronizationViewModel>(definition = SyncViewModelFactory)
    }
}
