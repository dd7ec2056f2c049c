package app.reporting.report

import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.reporting.report.ReportingViewState

internal object ReportingViewStateRefreshingUpdater : (ReportingViewState, Async<*>) ->
    ReportingViewState {

  /**
   * The Async argument is ignored; reportLoaded becomes true on every call.
   */
  override fun invoke(state: ReportingViewState, async: Async<*>) = state.copy(
    reportLoaded = true
  )
}
