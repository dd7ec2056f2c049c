/*
 * Completes reporting: when the reported task has loaded and has a ticketId, it sends that report
 * and then posts the default task event.
 */
package app.reporting.summary

import app.appointment.navigation.TaskEvent2.TaskEventDefault as TaskEventAction
import app.usecase.SendReportUseCase
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewModel
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewState

internal class ReportingSummaryCompleteReportingAction(
  private val viewModel: ReportingSummaryViewModel
) : (ReportingSummaryViewState) -> Unit {

  override fun invoke(state: ReportingSummaryViewState) {
    val ticketId = state.reportedTask()?.ticketId
    // If the task is not loaded yet or its ticketId is null, nothing is sent and no event is
    // posted.
    if (ticketId != null) {
      viewModel.sendReportUseCase(params = SendReportUseCase.Params(ticketId))
      viewModel.postEvent(TaskEventAction)
    }
  }
}
