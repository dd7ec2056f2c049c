/*
 * Works like SignOffFlowStateObserver, but for SignatureViewModelFactory: the state is unused, and
 * the cast viewModel's i() is called.
 */
package app.signature.presenter

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.signature.ui.SignatureFragment.SignatureViewModelFactory

class SignatureStateObserver(
    private val owner: SignatureViewModelFactory
) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {
        (owner.viewModel as u).i()
    }
}
