package app.signature.presenter

import com.airbnb.mvrx.Success as j0
import com.evteren.commonDomain.entity.task.Task
import com.evteren.signature.ui.SignatureViewState

class SetTasksToSaveState(
    private val tasks: List<Task>
) : (SignatureViewState) -> SignatureViewState {

    /**
     * Only saveSignatureRequest changes; copy keeps every other field as it was.
     */
    override fun invoke(state: SignatureViewState): SignatureViewState {
        return state.copy(
            saveSignatureRequest = j0(
                tasks
            )
        )
    }
}
