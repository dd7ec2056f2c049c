/*
 * Reducer that puts the task request's Async into task and the constructor's reportId into
 * appointmentUUID. It leaves every other field as it was.
 */
package app.reporting.report

import com.airbnb.mvrx.Async
import com.evteren.commonDomain.entity.task.Task
import com.evteren.appointment.ui.reporting.report.ReportingViewState
import java.util.UUID

internal class ReportingViewStateReportIdUpdater(
  private val reportId: UUID
) : (ReportingViewState, Async<*>) -> ReportingViewState {

  override fun invoke(state: ReportingViewState, async: Async<*>) = state.copy(
    task = async as Async<Task>,
    appointmentUUID = reportId
  )
}
