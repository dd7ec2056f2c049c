/*
 * Reduces a Boolean Async result into MainViewState by passing it positionally as the first
 * argument of the state's copy.
 */
package app.bootstrap

import com.airbnb.mvrx.Async
import com.evteren.fieldserviceapp.MainViewState

object AsyncStateReducer : Function2<MainViewState, Async<Boolean>, MainViewState> {
    override fun invoke(state: MainViewState, async: Async<Boolean>): MainViewState =
        state.copy(async)
}
