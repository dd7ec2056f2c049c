/*
 * Reducer that stores the sync Async (Loading, Success or Fail) in the view state's syncRequest
 * and leaves every other field unchanged.
 */
package sync.ui

import sync.ui.model.SyncRequest
import com.airbnb.mvrx.Async
import com.evteren.featureSynchronizationUi.SynchronizationViewState

object SyncExecuteReducer : (SynchronizationViewState, Async<SyncRequest>) -> SynchronizationViewState {
    override fun invoke(state: SynchronizationViewState, content: Async<SyncRequest>): SynchronizationViewState {
        return state.copy(
            syncRequest = content
        )
    }
}
