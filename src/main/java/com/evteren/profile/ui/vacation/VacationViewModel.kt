/*
 * View model for the vacation state; its companion extends KoinMvRxViewModelFactory, which MvRx
 * uses to create it.
 */
package com.evteren.profile.ui.vacation

import data.sample.VacationSampleProvider
import app.ui.viewmodel.BaseMvRxViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class VacationViewModel(
    state: VacationState,
    getVacationsUseCase: VacationSampleProvider,
) : BaseMvRxViewModel<VacationState>(state) {

    companion object :
        KoinMvRxViewModelFactory<VacationViewModel, VacationState>(VacationViewModel::class)
}
