/*
 * Starts saving a signature. It picks the tasks for the current signature mode and records them in
 * the view state as the save request. It then saves the same signature bytes for each task in a
 * coroutine on the view model's applicationScope.
 */
package app.signature.presenter

import app.signature.usecase.SaveSignatureUseCase
import com.evteren.signature.ui.SignatureViewModel
import com.evteren.signature.ui.SignatureViewState
import kotlinx.coroutines.launch

class SaveSignaturesAction(
    private val viewModel: SignatureViewModel,
    private val signatureBytes: ByteArray
) : (SignatureViewState) -> Unit {

    override fun invoke(state: SignatureViewState) {
        // MULTIPLE_SIGNATURES saves one task taken from tasksToSave, while ONE_SIGNATURE saves all of them.
        val tasks = when (state.signatureMode) {
            com.evteren.commonUi.report.entity.SignatureMode.ONE_SIGNATURE -> {
                state.tasksToSave
            }
            com.evteren.commonUi.report.entity.SignatureMode.MULTIPLE_SIGNATURES -> {
                // first() throws NoSuchElementException if tasksToSave is empty.
                listOf(state.tasksToSave.first())
            }
        }
        viewModel.updateState(SetTasksToSaveState(tasks))
        viewModel.applicationScope.launch {
            // Saves run one after another in list order, and the task's id is passed along with
            // the task itself.
            tasks.forEach { task ->
                viewModel.saveSignatureUseCase.run(
                    SaveSignatureUseCase.SaveSignatureParams(
                        task,
                        task.id,
                        signatureBytes
                    )
                )
            }
        }
    }
}
