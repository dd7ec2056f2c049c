/*
 * Builds SynchronizationViewModel from the initial view state passed as the first definition
 * parameter and four dependencies resolved from the Koin scope.
 */
package sync.ui.module

import app.core.port.ProgressState
import app.sync.usecase.BufferingPendingUseCase
import app.sync.usecase.SyncTimeUseCase
import app.sync.usecase.SynchronizeApplicationDataUseCase
import com.evteren.featureSynchronizationUi.SynchronizationViewModel
import com.evteren.featureSynchronizationUi.SynchronizationViewState
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncViewModelFactory : (Scope, DefinitionParameters) -> SynchronizationViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): SynchronizationViewModel {
        // Callers must pass the initial SynchronizationViewState as the first definition
        // parameter.
        val (state: SynchronizationViewState) = params

        val imageSeries: SynchronizeApplicationDataUseCase = scope.get()
        val syncTimeUseCase: SyncTimeUseCase = scope.get()
        val createEntityUseCase: BufferingPendingUseCase = scope.get()
        val progressRepository: ProgressState = scope.get()

        // Arguments are positional and follow the constructor's order, not the order of the
        // lookups above, so any reordering of either must keep them aligned.
        return SynchronizationViewModel(
            state,
            imageSeries,
            createEntityUseCase,
            progressRepository,
            syncTimeUseCase
        )
    }
}
