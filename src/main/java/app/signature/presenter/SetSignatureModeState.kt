/*
 * State reducer that returns a copy of the signature view state with only signatureMode replaced
 * by the given mode.
 */
package app.signature.presenter

import com.evteren.commonUi.report.entity.SignatureMode
import com.evteren.signature.ui.SignatureViewState

class SetSignatureModeState(
    private val mode: SignatureMode
) : (SignatureViewState) -> SignatureViewState {

    override fun invoke(state: SignatureViewState): SignatureViewState {
        return state.copy(signatureMode = mode)
    }
}
