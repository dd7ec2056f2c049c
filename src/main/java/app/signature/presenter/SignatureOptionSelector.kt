/*
 * Option callback that pushes the chosen option into the fragment's signature view model through a
 * SetSignatureOptionState reducer.
 */
package app.signature.presenter

import com.evteren.signature.ui.SignatureFragment
import com.evteren.signature.ui.entity.SignatureOption

class SignatureOptionSelector(
    private val fragment: SignatureFragment
) : (SignatureOption) -> Unit {
    override fun invoke(option: SignatureOption) {
        fragment.signatureViewModel.updateState(SetSignatureOptionState(option))
    }
}
