package app.talnovex.items

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

/**
 * Ignores the state; the owner redraws itself.
 */
class AddPartUsageInfoRefreshAction(private val owner: MvRxView) :
        Function1<MvRxState, Unit> {
    override fun invoke(it: MvRxState) {
        owner.postInvalidate()
    }
}
