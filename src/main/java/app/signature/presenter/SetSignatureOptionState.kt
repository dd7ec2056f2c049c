/*
 * Reducer passed to updateState by SignatureOptionSelector. It copies the view state and replaces
 * signatureOption with the chosen option.
 */
package app.signature.presenter

import com.evteren.signature.ui.SignatureViewState
import com.evteren.signature.ui.entity.SignatureOption

class SetSignatureOptionState(
    private val option: SignatureOption
) : (SignatureViewState) -> SignatureViewState {

    override fun invoke(state: SignatureViewState): SignatureViewState {
        return state.copy(signatureOption = option)
    }
}
