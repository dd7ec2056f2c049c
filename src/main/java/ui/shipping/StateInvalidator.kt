package ui.shipping

import b.c.b.u
import com.airbnb.mvrx.MvRxState

class StateInvalidator(private val provider: ShippingViewModelProvider) : Function1<MvRxState, Unit> {

    /**
     * The state is ignored. The fragment must implement u, or the cast throws.
     */
    override fun invoke(viewState: MvRxState) {
        (provider.fragment as u).i()
    }
}
