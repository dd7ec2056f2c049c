/*
 * Reducer that replaces the tasks waiting to be signed. An empty list makes SaveSignaturesAction
 * throw in MULTIPLE_SIGNATURES mode.
 */
package app.signature.presenter

import com.evteren.commonDomain.entity.task.Task
import com.evteren.signature.ui.SignatureViewState

class SetTasksState(
    private val tasks: List<Task>
) : (SignatureViewState) -> SignatureViewState {

    /**
     * Only tasksToSave changes; copy keeps every other field.
     */
    override fun invoke(state: SignatureViewState): SignatureViewState {
        return state.copy(tasksToSave = tasks)
    }
}
