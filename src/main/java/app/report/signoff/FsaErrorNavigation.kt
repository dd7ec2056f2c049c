/*
 * Turns a sign-off error into a single event on the view model, chosen by the error's type, once a
 * state is handed in.
 */
package app.report.signoff

import app.appointment.dialog.DialogAction
import app.selvilix.ContentState
import com.evteren.commonDomain.error.FsaError
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.SignOffFlowViewState

/**
 * Posts the action matching [fsaError] to [viewModel], as long as the state holds an appointment.
 */
class FsaErrorNavigation(
    private val viewModel: SignOffFlowViewModel,
    private val fsaError: FsaError
) : (SignOffFlowViewState) -> Unit {

    override fun invoke(
        state: SignOffFlowViewState
    ) {
        // A null appointment id posts nothing, so no dialog is opened without an id to pass on.
        state.appointmentId?.let { appointmentId ->

            val action = when (fsaError) {
                is FsaError.UnconfirmedParts -> DialogAction.ShowUnconfirmedPartsDialog(appointmentId)
                is FsaError.MissingUsageInfo -> DialogAction.Dismiss
                is FsaError.MissingReturnInfo -> DialogAction.Retry
                else -> {
                   // Every error type not matched above posts the loading content state.
                   ContentState.LoadingState
                }
            }

            viewModel.postEvent(action)
        }
    }
}
