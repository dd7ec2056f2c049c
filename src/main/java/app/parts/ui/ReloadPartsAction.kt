package app.parts.ui

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

class ReloadPartsAction(initializer: MvRxView) : (MvRxState) -> Unit {

    private val owner = initializer

    /**
     * Ignores the state; the owner redraws itself.
     */
    override fun invoke(state: MvRxState) {
        owner.postInvalidate()
    }
}
