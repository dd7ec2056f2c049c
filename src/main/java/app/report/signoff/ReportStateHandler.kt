/*
 * Launches updateReportState for each view state in the model's viewModelScope; invoke returns at
 * once and the update runs later in a coroutine.
 */
package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState
import kotlinx.coroutines.launch

class ReportStateHandler(private val model: SignOffFlowViewModel) :
    (SignOffFlowViewState) -> Unit {
    override fun invoke(state: SignOffFlowViewState) {
        model.viewModelScope.launch {
            updateReportState(state, model)
        }
    }
}
