/*
 * Holds the reporting summary state and loads the report summary from the reported task. When
 * reportedTask yields a task, its ticketId and id are passed to GetReportSummaryUseCase, and
 * ReportingSummaryLoadingUpdater reduces the result into state. GetTaskUseCase is exposed
 * read-only as taskUseCase.
 */
package com.evteren.appointment.ui.reporting.summary

import app.reporting.summary.ReportingSummaryLoadingUpdater
import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import app.usecase.GetReportSummaryUseCase
import app.usecase.GetTaskUseCase
import app.usecase.SendReportUseCase
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory

class ReportingSummaryViewModel(
    state: ReportingSummaryViewState,
    private val getTaskUseCase: GetTaskUseCase,
    val sendReportUseCase: SendReportUseCase,
    private val getReportSummaryUseCase: GetReportSummaryUseCase
) :
    BaseViewModel<ReportingSummaryViewState>(state) {

    /** The use case that loads the reported task. */
    val taskUseCase: GetTaskUseCase
        get() = getTaskUseCase

    /**
     * The companion factory, bound to this class, is how instances get their state and use cases.
     */
    companion object : KoinMvRxViewModelFactory<ReportingSummaryViewModel, ReportingSummaryViewState>(
        ReportingSummaryViewModel::class
    )

    /**
     * The subscription is registered at construction, so the summary load needs no separate call.
     */
    init {
        // Once the reported task is available, load its report summary
        asyncSubscribe(ReportingSummaryViewState::reportedTask) { task ->
            executeValue(
                usecase =
                    getReportSummaryUseCase,
                input =
                    GetReportSummaryUseCase.Params(
                        task.ticketId,
                        task.id
                    ),
                stateReducer = ReportingSummaryLoadingUpdater
            )
        }
    }
}
