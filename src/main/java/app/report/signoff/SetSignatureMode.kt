/*
 * State reducer that replaces only signatureMode, returning a copy with every other field
 * unchanged.
 */
package app.report.signoff

import com.evteren.commonUi.report.SignOffFlowViewState
import com.evteren.commonUi.report.entity.SignatureMode

class SetSignatureMode(
    private val mode: SignatureMode
) : (SignOffFlowViewState) -> SignOffFlowViewState {
    override fun invoke(state: SignOffFlowViewState) =
        state.copy(signatureMode = mode)
}
