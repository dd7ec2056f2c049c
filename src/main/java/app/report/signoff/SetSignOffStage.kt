/*
 * State reducer that replaces only signOffStage, returning a copy with every other field
 * unchanged.
 */
package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignOffStage

class SetSignOffStage(
    private val stage: SignOffStage
) : (SignOffFlowViewState) -> SignOffFlowViewState {
    override fun invoke(state: SignOffFlowViewState) =
        state.copy(signOffStage = stage)
}
