/*
 * Holds the signature screen's MvRx state: the chosen option, the tasks to save, the signature
 * mode and a save request. Each setter copies one field into a new state. `saveSignatureData`
 * passes the view model, the current state and the signature bytes to `SaveSignaturesAction`.
 */
package com.evteren.signature.ui

import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import app.signature.presenter.SaveSignaturesAction
import app.signature.usecase.SaveSignatureUseCase
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonUi.mvrx.KoinMvRxViewModelFactory
import com.evteren.commonUi.report.entity.SignatureMode
import com.evteren.signature.ui.entity.SignatureOption
import kotlinx.coroutines.CoroutineScope

class SignatureViewModel(
    initialState: SignatureViewState,
    val saveSignatureUseCase: SaveSignatureUseCase,
    val applicationScope: CoroutineScope
) : BaseViewModel<SignatureViewState>(
    initialState
) {
    companion object :
        KoinMvRxViewModelFactory<SignatureViewModel, SignatureViewState>(SignatureViewModel::class)

    /**
     * The saves run in applicationScope, so they finish even when the screen closes. The tasks
     * being signed are stored in saveSignatureRequest, which the fragment observes.
     */
    fun saveSignatureData(data: ByteArray) {
        /**
         * `withState` runs the action on the current state, so it sees the latest tasks, mode and
         * option.
         */
        withState(SaveSignaturesAction(this, data))
    }

    fun setSignatureOption(option: SignatureOption) {
        setState {
            copy(signatureOption = option)
        }
    }

    /**
     * Called from the fragment's subscription to `tasksInSignOff` in the sign-off flow.
     */
    fun setTasks(tasks: List<Task>) {
        setState {
            copy(tasksToSave = tasks)
        }
    }

    fun setSignatureMode(mode: SignatureMode) {
        this@SignatureViewModel.setState {
            copy(signatureMode = mode)
        }
    }
}
