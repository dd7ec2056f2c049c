/*
 * Holds the immutable MvRx state of the sign-off flow: the stage, the signature requirement and
 * mode, and the tasks still to finish. Each task property is filtered out of tasksToFinish on
 * every read, so a copy with a new list updates them all at once.
 */
package com.evteren.commonUi.report

import com.airbnb.mvrx.MvRxState
import com.evteren.commonDomain.entity.task.SignOffConfig
import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonDomain.entity.task.TaskState
import com.evteren.commonUi.report.entity.SignOffStage
import com.evteren.commonUi.report.entity.SignatureMode
import com.evteren.commonUi.report.entity.SignatureRequired
import java.util.UUID

data class SignOffFlowViewState(
    val signOffStage: SignOffStage = SignOffStage.PREPARE,
    val appointmentId: UUID? = null,
    val isSignatureRequired: SignatureRequired = SignatureRequired.NOT_REQUIRED,
    val appointmentReporting: Boolean = true,
    val signatureMode: SignatureMode = SignatureMode.ONE_SIGNATURE,
    val tasksToFinish: List<Task> = emptyList(),
    val currentId: UUID? = null,
    val isSelectedIdChanged: Boolean = false
) : MvRxState {

    val needToAskForSignatureMode: Boolean
        get() = isSignatureRequired.needToAskForMode

    val tasksInReport: List<Task>
        get() = tasksToFinish.filter { it.state == TaskState.Report }

    val tasksInSignOff: List<Task>
        get() = tasksToFinish.filter { it.state == TaskState.SignOff }

    /**
     * Null when no task is in Report state.
     */
    val currentTaskToReport: Task?
        get() = tasksInReport.firstOrNull()

    /**
     * Keeps tasks that pass isInReportOrSignOff and whose sign-off is not Disabled; tasks in other
     * states never count.
     */
    val tasksWhichNeedToBeSigned: List<Task>
        get() = tasksToFinish.filter {
            it.state.isInReportOrSignOff() && it.signOffConfig != SignOffConfig.Disabled
        }

    /**
     * True only for exactly one Report task; with none it is false.
     */
    val isItLastTaskToReport: Boolean
        get() = tasksInReport.size == 1


    /**
     * With ONE_SIGNATURE this is always true; otherwise it needs exactly one SignOff task, e.g.
     * two SignOff tasks under MULTIPLE_SIGNATURES give false.
     */
    val isItLastTaskToSignOff: Boolean
        get() = signatureMode == SignatureMode.ONE_SIGNATURE || tasksInSignOff.size == 1
}
