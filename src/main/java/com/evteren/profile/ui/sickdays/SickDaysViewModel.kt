/*
 * View model for the sick-days state; its companion extends KoinMvRxViewModelFactory, which MvRx
 * uses to create it.
 */
package com.evteren.profile.ui.sickdays

import data.sample.SickDaysSampleProvider
import app.ui.viewmodel.BaseMvRxViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class SickDaysViewModel(
    state: SickDaysState,
    getSickDaysUseCase: SickDaysSampleProvider,
) : BaseMvRxViewModel<SickDaysState>(state) {

    companion object :
        KoinMvRxViewModelFactory<SickDaysViewModel, SickDaysState>(SickDaysViewModel::class)
}
