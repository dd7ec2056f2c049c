/*
 * Drives the synchronization screen. At creation it subscribes to the sync time use case, and it
 * stores each result, wrapped in a SyncRequest, as syncRequest for the fragment to render.
 * synchronize starts the sync action only when networkStateProvider reports ready. Otherwise it
 * posts an empty-placeholder event, which the fragment shows as a network-unavailable snackbar.
 */
package com.evteren.featureSynchronizationUi

import app.sync.usecase.BufferingPendingUseCase
import app.sync.usecase.SyncTimeUseCase
import app.sync.usecase.SynchronizeApplicationDataUseCase
import app.core.port.ProgressState
import sync.ui.StartSyncAction as SyncAction
import sync.ui.model.SyncRequest
import app.selvilix.ContentPlaceholder
import app.ui.viewmodel.BaseMvRxViewModel as BaseStateViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class SynchronizationViewModel(
    initialState: SynchronizationViewState,
    val synchronizeApplicationDataUseCase: SynchronizeApplicationDataUseCase,
    val getSyncProgressUseCase: BufferingPendingUseCase,
    private val networkStateProvider: ProgressState,
    getSyncTimeUseCase: SyncTimeUseCase
) : BaseStateViewModel<SynchronizationViewState>(initialState) {

    init {
        executeLiveMapped(getSyncTimeUseCase, { SyncRequest(this) }) { copy(syncRequest = it) }
    }

    fun synchronize() {
        if (networkStateProvider.isReady()) {
            executeAction(SyncAction(this))
        } else {
            postEvent(ContentPlaceholder.PlaceholderEmpty)
        }
    }

    /**
     * MvRx calls this companion to build the view model with its dependencies from Koin.
     */
    companion object : KoinMvRxViewModelFactory<SynchronizationViewModel, SynchronizationViewState>(
        SynchronizationViewModel::class
    )
}
