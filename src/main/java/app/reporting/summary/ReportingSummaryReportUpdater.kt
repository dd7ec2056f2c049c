/*
 * Reducer that puts the reported task request's Async into reportedTask and leaves every other
 * state field unchanged.
 */
package app.reporting.summary

import app.appointment.mapping.TaskItem
import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewState

internal object ReportingSummaryReportUpdater :
    (ReportingSummaryViewState, Async<*>) -> ReportingSummaryViewState {

  override fun invoke(state: ReportingSummaryViewState, async: Async<*>) = state.copy(
    reportedTask = async as Async<TaskItem>
  )
}
