package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState
import kotlinx.coroutines.launch

/** Moves the tasks to finish to reporting when [reporting] is set, otherwise requests the sign off. */
class ReportingToggleAction(
    private val reporting: Boolean,
    private val model: SignOffFlowViewModel
): (SignOffFlowViewState) -> Unit {

   override fun invoke(state: SignOffFlowViewState) {

        // The update runs in a coroutine, so invoke returns before it finishes.
        if (reporting) model.viewModelScope.launch {

            // Each task is paired with its parts validation, then all are updated in one call.
            state.tasksToFinish
                .associateWith { model.getPartValidator(it.id) }
                .let { args -> model.updateTasksToFinish(args).let(model::handleResults) }

        } else model.requestSignOff(false)
    }

}
