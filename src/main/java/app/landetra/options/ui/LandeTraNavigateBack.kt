package app.landetra.options.ui

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

class LandeTraNavigateBack(private val fragmentHolder: MvRxView) :
    (MvRxState) -> Unit {
    /**
     * The state is ignored; the holder redraws itself.
     */
    override fun invoke(s: MvRxState) {
        fragmentHolder.postInvalidate()
    }
}
