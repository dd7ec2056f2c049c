package app.reporting.report

import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.reporting.report.ReportingViewState

internal object ReportingViewStateLoadingUpdater : (ReportingViewState, Async<*>) ->
    ReportingViewState {

  /**
   * Stores the request's Async in loading; all other state fields keep their values.
   */
  override fun invoke(state: ReportingViewState, async: Async<*>) = state.copy(
    loading = async
  )
}
