/*
 * State observer that ignores the new state and only asks the view to postInvalidate.
 */
package app.onboarding

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView

class StateRefresher(private val callback: MvRxView) : (MvRxState) -> Unit {

    override fun invoke(it: MvRxState) {
        callback.postInvalidate()
    }

}
