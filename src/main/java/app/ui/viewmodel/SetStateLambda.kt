/*
 * Turns a reducer that takes an Async into a plain state reducer that always feeds it Loading.
 */
package app.ui.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState

class SetStateLambda<S : MvRxState, T>(private val reducer: S.(Async<T>) -> S) : ((S) -> S) {
    override fun invoke(s: S): S {
        return reducer(s, Loading())
    }
}
