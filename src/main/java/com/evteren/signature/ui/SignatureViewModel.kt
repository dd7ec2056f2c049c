package com.evteren.signature.ui

import app.ui.viewmodel.BaseMvRxViewModel as BaseViewModel
import app.signature.usecase.SaveSignatureUseCase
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
     * The use case gets applicationScope as its scope. Each Async stage is stored in
     * saveSignatureRequest, which the fragment observes.
     */
    fun saveSignatureData(data: ByteArray) {
        saveSignatureUseCase.invoke(
            data,
            { task -> state.tasksInSignOff?.map { it.task }?.any { it.guid == task?.guid } ?: false },
            applicationScope
        ).execute {
            copy(saveSignatureRequest = it)
        }
    }

    fun setSignatureOption(option: SignatureOption) {
        setState {
            copy(signatureOption = option)
        }
    }

    fun setTasks(tasks: List<SignOffTask>) {
        setState {
            copy(tasksInSignOff = tasks)
        }
    }

    fun setSignatureMode(mode: SignatureMode) {
        this@SignatureViewModel.setState {
            copy(signatureMode = mode)
        }
    }
}
