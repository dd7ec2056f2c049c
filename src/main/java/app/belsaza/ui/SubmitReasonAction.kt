/*
 * Reads the state once and, only when the part Async holds a value, sends that part with the
 * selected reason through the view model.
 */
package app.belsaza.ui

import app.usecase.SendPartNotReceivedUseCase
import com.evteren.featureParts.ui.belsaZa.BelsaZaState
import com.evteren.featureParts.ui.belsaZa.BelsaZaViewModel

class SubmitReasonAction(private val viewModel: BelsaZaViewModel) : Function1<BelsaZaState, Unit> {
    override fun invoke(state: BelsaZaState) {
        state.part()?.let {
            viewModel.sendPartNotReceivedUseCase(params = SendPartNotReceivedUseCase.Params(part = it, reason = state.selectedReason))
        }
    }
}
