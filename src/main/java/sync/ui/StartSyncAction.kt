/*
 * Starts a data synchronization from the current view state, unless one is already Loading, and
 * runs a progress poller alongside it in the view model's scope. The live use case result is
 * mapped to a SyncRequest stamped with the completion time and written to state through
 * SyncExecuteReducer.
 */
package sync.ui

import androidx.lifecycle.viewModelScope
import sync.ui.model.SyncRequest
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading as k
import com.evteren.featureSynchronizationUi.SynchronizationViewModel
import com.evteren.featureSynchronizationUi.SynchronizationViewState
import java.time.ZonedDateTime
import kotlinx.coroutines.launch

class StartSyncAction(val viewModel: SynchronizationViewModel) :
    Function1<SynchronizationViewState, Unit> {
    override fun invoke(state: SynchronizationViewState) {
        // Skipping while Loading keeps a second tap from starting a parallel sync and a second
        // poller.
        if (state.syncRequest !is k) {
            val job = viewModel.viewModelScope.launch {
                runSyncProgress(viewModel)
            }
            // The poller is cancelled once the sync completes: by the mapper on success, by the
            // reducer on failure.
            viewModel.executeLiveMapped(
                liveDataUseCase = viewModel.synchronizeApplicationDataUseCase,
                mapper = {
                    job.cancel()
                    SyncRequest(ZonedDateTime.now())
                },
                stateReducer = { content ->
                    if (content is Fail) job.cancel()
                    SyncExecuteReducer(this, content)
                }
            )
        }
    }
}
