/*
 * Drives the reporting screen from its MvRx state. When an appointment UUID appears, the drive
 * time for it is loaded. When the task loads successfully, a polling flow starts for that ticket's
 * report. Each use case writes its results back to the state through its own updater object.
 */
package com.evteren.appointment.ui.reporting.report

import app.appointment.usecase.GetDriveTimeUseCase
import app.reporting.report.ReportingViewStateLoadingUpdater
import app.reporting.report.ReportingViewStateRefreshingUpdater
import app.usecase.GetTaskUseCase
import app.usecase.TicketPollingUseCase
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import com.airbnb.mvrx.Success
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import kotlin.reflect.KProperty1

class ReportingViewModel(
    state: ReportingViewState,
    private val getTaskUseCase: GetTaskUseCase,
    private val getAppointmentDriveTimeUseCase: GetDriveTimeUseCase,
    private val checkIfReportExistsFlowUseCase: TicketPollingUseCase,
) : BaseViewModel<ReportingViewState>(state) {

    /**
     * MvRx creates this view model through this factory object, keyed by
     * ReportingViewModel::class.
     */
    companion object : KoinMvRxViewModelFactory<ReportingViewModel, ReportingViewState>(
        ReportingViewModel::class
    )

    /** The use case that loads the task being reported. */
    val taskUseCase: GetTaskUseCase
        get() = getTaskUseCase

    /** Calls subscriber with the value of prop now and whenever it changes. */
    private fun <A> onEach(prop: KProperty1<ReportingViewState, A>, subscriber: (A) -> Unit) {
        selectSubscribe(prop, subscriber)
    }

    init {
        // A null UUID starts nothing, and each new non-null UUID starts a fresh drive-time load.
        onEach(ReportingViewState::appointmentUUID) { uuid ->
            if (uuid != null) {
                executeValue(
                    getAppointmentDriveTimeUseCase,
                    input = GetDriveTimeUseCase.Params(uuid),
                    ReportingViewStateLoadingUpdater
                )
            }
        }

        // Loading and failed task states are ignored, so polling starts only once the task holds a
        // Success value.
        onEach(ReportingViewState::task) { task ->
            if (task is Success) {
                val taskId = task().ticketId
                executeFlow(
                    checkIfReportExistsFlowUseCase,
                    input = TicketPollingUseCase.Params(taskId),
                    ReportingViewStateRefreshingUpdater
                )
            }
        }
    }
}
