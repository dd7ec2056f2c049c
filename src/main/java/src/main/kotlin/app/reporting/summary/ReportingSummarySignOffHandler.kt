package app.reporting.summary

import app.report.signoff.SignOffTaskCoroutine
import com.evteren.appointment.ui.reporting.summary.ReportingSummaryFragment
import com.evteren.commonUi.report.SignOffFlowViewState
import e.a.a.a.y0.m.o1.c
import n0.h.b.e_2

internal class ReportingSummarySignOffHandler(
  private val fragment: ReportingSummaryFragment,
) : (SignOffFlowViewState) -> Unit {

  override fun invoke(state: SignOffFlowViewState) {
    val signOffViewModel = fragment.signOffViewModel
    val task = state.currentTaskToReport
    // Starts the sign-off of the current task in the view model's scope
    if (task != null) {
      c.k1(signOffViewModel.scope, null, null, SignOffTaskCoroutine(signOffViewModel, task, null), 3, null)
    }
    // Runs only when more tasks remain; the sign-off above starts for any current task, last or
    // not.
    if (!state.isItLastTaskToReport) {
      e_2.s(fragment).j()
    }
  }
}
