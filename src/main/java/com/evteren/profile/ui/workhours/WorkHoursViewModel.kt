/*
 * Declares the work-hours view model over WorkHoursState, built from an initial state and a
 * WorkHoursSampleProvider; its companion object creates instances through
 * KoinMvRxViewModelFactory.
 */
package com.evteren.profile.ui.workhours

import data.sample.WorkHoursSampleProvider
import app.ui.viewmodel.BaseMvRxViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class WorkHoursViewModel(
    state: WorkHoursState,
    getWorkHoursUseCase: WorkHoursSampleProvider
) : BaseMvRxViewModel<WorkHoursState>(state) {

    companion object : KoinMvRxViewModelFactory<WorkHoursViewModel, WorkHoursState>(
        WorkHoursViewModel::class
    )
}
