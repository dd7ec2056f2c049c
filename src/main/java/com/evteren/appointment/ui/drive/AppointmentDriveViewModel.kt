/*
 * Holds the drive screen state and runs DriveViewModelTimerTask once per second on a timer thread
 * for as long as the view model lives.
 */
package com.evteren.appointment.ui.drive

import app.appointment.usecase.GetDriveTimeUseCase
import app.appointment.drive.DriveViewModelTimerTask
import app.ui.viewmodel.BaseMvRxViewModel as BaseEventViewModel
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import java.util.Timer

class AppointmentDriveViewModel(
    val getAppointmentDriveTimeUseCase: GetDriveTimeUseCase,
    initialState: AppointmentDriveViewState
) : BaseEventViewModel<AppointmentDriveViewState>(initialState) {

    /**
     * Passing false creates a non-daemon timer thread.
     */
    private val refreshTimer: Timer = Timer(false)

    init {
        // Runs right away, then once per second until the view model is cleared.
        refreshTimer.schedule(DriveViewModelTimerTask(this), 0, 1000)
    }

    override fun onCleared() {
        super.onCleared()
        // Without this cancel, the timer thread would keep running the task after the view model
        // is cleared.
        refreshTimer.cancel()
    }

    /**
     * The companion object serves as this view model's MvRx factory.
     */
    companion object : KoinMvRxViewModelFactory<AppointmentDriveViewModel, AppointmentDriveViewState>(
        AppointmentDriveViewModel::class
    )
}
