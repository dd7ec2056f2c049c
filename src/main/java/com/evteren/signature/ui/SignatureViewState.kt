/*
 * Immutable MvRx screen state for signature capture: the tasks to save, the chosen signature
 * option, the save request's async status and the signature mode, each with a default.
 */
package com.evteren.signature.ui

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonUi.report.entity.SignatureMode
import com.evteren.signature.ui.entity.SignatureOption

data class SignatureViewState(
        val tasksToSave: List<Task> = emptyList(),
        val signatureOption: SignatureOption = SignatureOption.AVAILABLE,
        val saveSignatureRequest: Async<List<Task>> = Uninitialized,
        val signatureMode: SignatureMode = SignatureMode.ONE_SIGNATURE
) : MvRxState
