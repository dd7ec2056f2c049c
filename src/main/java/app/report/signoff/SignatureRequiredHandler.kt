/*
 * Reacts to the task list, the stage and the signature requirement. Once no tasks remain during
 * the REPORT stage, it moves the flow on to signing or finishes it.
 */
package app.report.signoff

import com.evteren.commonDomain.entity.task.Task
import com.evteren.commonUi.report.SignOffFlowViewModel
import com.evteren.commonUi.report.entity.SignOffStage
import com.evteren.commonUi.report.entity.SignatureRequired

class SignatureRequiredHandler(private val model: SignOffFlowViewModel) :
    (List<Task>, SignOffStage, SignatureRequired) -> Unit {
    override fun invoke(tasks: List<Task>, stage: SignOffStage, signatureRequired: SignatureRequired) {
        // Any other combination posts nothing. MULTIPLE and SINGLE both go to SignOffSignTarget,
        // and NOT_REQUIRED skips signing by posting FinishReportingStep.
        if (tasks.isEmpty() && stage == SignOffStage.REPORT) {
            model.postEvent(
                when (signatureRequired) {
                    SignatureRequired.MULTIPLE, SignatureRequired.SINGLE -> SignOffTarget.SignOffSignTarget
                    SignatureRequired.NOT_REQUIRED -> SignOffStep.FinishReportingStep()
                }
            )
        }
    }
}
