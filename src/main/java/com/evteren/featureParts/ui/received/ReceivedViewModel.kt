/*
 * View model for the received-parts screen, built on a state with no data. Its companion serves as
 * the MvRx factory for that state.
 */
package com.evteren.featureParts.ui.received

import app.ui.viewmodel.BaseMvRxViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class ReceivedViewModel(
    receivedPartState: ReceivedStateView
) : BaseMvRxViewModel<ReceivedStateView>(receivedPartState) {
    companion object : KoinMvRxViewModelFactory<ReceivedViewModel, ReceivedStateView>(ReceivedViewModel::class)
}
