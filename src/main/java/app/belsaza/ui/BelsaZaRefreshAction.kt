package app.belsaza.ui

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

/**
 * Ignores the state; the owner redraws itself.
 */
class BelsaZaRefreshAction(private val owner: MvRxView) :
        Function1<MvRxState, Unit> {
    override fun invoke(it: MvRxState) {
        owner.postInvalidate()
    }
}
