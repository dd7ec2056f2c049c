/*
 * State observer that ignores the state it receives. On each call it casts owner.viewModel to u
 * and calls i() on it.
 */
package app.signature.presenter

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.signature.ui.SignatureFragment.SignOffFlowViewModelFactory

class SignOffFlowStateObserver(
    private val owner: SignOffFlowViewModelFactory
) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {
        (owner.viewModel as u).i()
    }
}
