package app.reporting.report

import com.airbnb.mvrx.Async
import java.time.Duration
import com.evteren.appointment.ui.reporting.report.ReportingViewState

internal object ReportingViewStateLoadingUpdater : (ReportingViewState, Async<*>) ->
    ReportingViewState {

  /**
   * Stores the drive time request's Async in drivingTime; all other state fields keep their values.
   */
  override fun invoke(state: ReportingViewState, async: Async<*>) = state.copy(
    drivingTime = async as Async<Duration>
  )
}
