package ui.shipping

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxState

class StateInvalidator(private val provider: ShippingViewModelProvider) : Function1<MvRxState, Unit> {

    /**
     * The state is ignored. The fragment must implement MvRxView, or the cast throws.
     */
    override fun invoke(viewState: MvRxState) {
        (provider.fragment as MvRxView).postInvalidate()
    }
}
