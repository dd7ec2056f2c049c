/*
 * Reducer that puts the report summary request's Async into reportSummary and leaves every other
 * state field unchanged.
 */
package app.reporting.summary

import app.core.port.ReportInfo
import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewState

internal object ReportingSummaryLoadingUpdater:
    (ReportingSummaryViewState, Async<*>) ->
    ReportingSummaryViewState {

  override fun invoke(state: ReportingSummaryViewState, async: Async<*>) = state.copy(
    reportSummary = async as Async<ReportInfo>
  )
}
