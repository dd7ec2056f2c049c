package app.ui.viewmodel

import app.common.Result
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState

// Collector for a flow of results: reduces each emitted result into the view model's state.
internal fun <S : MvRxState, T> BaseMvRxViewModel<S>.executeFlowContinuation(
    stateReducer: S.(Async<T>) -> S
): suspend (Result<T>) -> Unit = { result ->
    applyResult(result, stateReducer)
}
