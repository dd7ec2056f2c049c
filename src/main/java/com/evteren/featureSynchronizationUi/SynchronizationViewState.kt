/*
 * MvRx state for synchronization: the sync request's async result, starting Uninitialized, and an
 * integer progress starting at zero.
 */
package com.evteren.featureSynchronizationUi

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import sync.ui.model.SyncRequest

data class SynchronizationViewState(val syncRequest: Async<SyncRequest> = Uninitialized,
                                    val syncProgress: Int = 0
) : MvRxState
