/*
 * Declares the MvRx view model for JalneRiaState, which starts from the state it is given and
 * holds two flow use cases. Its companion is the Koin-backed factory MvRx uses to create it.
 */
package com.evteren.featureParts.ui.appointmentParts

import app.ui.viewmodel.BaseMvRxViewModel
import app.usecase.GetAppointmentPartsFlowUseCase
import app.usecase.GetJalneRiaFlowUseCase
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class JalneRiaViewModel constructor(
    state: JalneRiaState,
    val appointmentPartsFlowUseCase: GetAppointmentPartsFlowUseCase,
    val jalneRiaFlowUseCase: GetJalneRiaFlowUseCase
) : BaseMvRxViewModel<JalneRiaState>(
    initialState = state
) {

    /**
     * The companion is the MvRx factory for this view model, created with
     * JalneRiaViewModel::class.
     */
    companion object : KoinMvRxViewModelFactory<JalneRiaViewModel, JalneRiaState>(JalneRiaViewModel::class)
}
