package app.signature.presenter

import b.c.b.j0
import com.evteren.commonDomain.entity.task.Task
import com.evteren.signature.ui.SignatureViewState

class SetTasksToSaveState(
    private val tasks: List<Task>
) : (SignatureViewState) -> SignatureViewState {

    /**
     * Only signedTasks changes; copy keeps every other field as it was.
     */
    override fun invoke(state: SignatureViewState): SignatureViewState {
        return state.copy(
            signedTasks = j0(
                tasks
            )
        )
    }
}
