/*
 * Builds the summary screen's single Epoxy item from the reporting state and the sign-off state.
 * The sign-off state supplies two button flags: whether this is the last task, and whether a
 * signature is needed. The reporting state supplies the task and the summary info. The next-report
 * click goes to a listener bound to the fragment.
 */
package app.reporting.summary

import app.appointment.reporting.summary.ReportSummaryItemModel
import com.airbnb.epoxy.EpoxyController as n
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryFragment
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryViewState
import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignatureRequired

internal class ReportingSummaryController(
  private val fragment: ReportingSummaryFragment
) : (n, ReportingSummaryViewState, SignOffFlowViewState) -> Unit {

  override fun invoke(
    controller: n,
    state: ReportingSummaryViewState,
    signOffState: SignOffFlowViewState
  ) {
    val lastTask = signOffState.isItLastTaskToReport
    val isSignatureNecessary = signOffState
      .isSignatureRequired != SignatureRequired.NOT_REQUIRED

    val task = state.reportedTask()
    val summary = state.reportSummary()

    // The model is added only when both results hold values. While either is loading or has
    // failed, the controller adds no item.
    if (task != null && summary != null) {
      val model = ReportSummaryItemModel().apply {
        ticketId(task.ticketId)
        taskItem(task)
        summaryButtonConfig(SummaryButtonConfig(lastTask, isSignatureNecessary))
        reportInfo(summary)
        onButtonNextReportClick(SummaryNextClickListener(fragment))
      }
      controller.add(model)
    }
  }
}

/** The ticket id is the model's id. */
private fun ReportSummaryItemModel.ticketId(ticketId: Long) = id(ticketId)
