package app.reporting.summary

import com.evteren.appointment.ui.reporting.summary.ReportingSummaryFragment
import com.evteren.commonUi.report.SignOffFlowViewState
import androidx.navigation.fragment.NavHostFragment

internal class ReportingSummarySignOffHandler(
  private val fragment: ReportingSummaryFragment,
) : (SignOffFlowViewState) -> Unit {

  override fun invoke(state: SignOffFlowViewState) {
    val signOffViewModel = fragment.signOffViewModel
    val task = state.currentTaskToReport
    // Starts the sign-off of the current task in the view model's scope, then the next stage
    if (task != null) {
      signOffViewModel.requestSignOffFor(listOf(task))
    }
    // Runs only when more tasks remain; the sign-off above starts for any current task, last or
    // not.
    if (!state.isItLastTaskToReport) {
      NavHostFragment.findNavController(fragment).popBackStack()
    }
  }
}
