/*
 * Keeps the reason screen's state and exposes the use cases that the fragment runs through
 * executeValue. The companion object lets MvRx create the view model through Koin.
 */
package com.evteren.featureParts.ui.belsaZa

import app.usecase.SendPartNotReceivedUseCase
import app.parts.usecase.PartDetailUseCase
import app.belsaza.ui.SetReasonStateUpdater
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class BelsaZaViewModel(
    state: BelsaZaState,
    val getPartUseCase: PartDetailUseCase,
    val sendPartNotReceivedUseCase: SendPartNotReceivedUseCase
) : BaseViewModel<BelsaZaState>(state) {

    /**
     * The tapped text becomes the state's selectedReason, which the fragment reads to enable its
     * button.
     */
    fun selectReason(text: String) {
        setState(SetReasonStateUpdater(text))
    }

    companion object : KoinMvRxViewModelFactory<BelsaZaViewModel, BelsaZaState> (
        BelsaZaViewModel::class)
}
