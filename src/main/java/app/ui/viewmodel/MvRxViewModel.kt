/*
 * A base MvRx view model that runs use cases and flows and folds each outcome into state as an
 * Async value. Every execute method first reduces the state with Loading. It then starts the use
 * case or collects the flow, and passes each Result through applyResult or applyMappedResult.
 * Those turn Failure into Fail and Success into Success, mapping the data first where a mapper is
 * given. Callback and flow work is tied to viewModelJob, which onCleared cancels. One-shot events
 * travel separately through eventState, and several public aliases expose MvRx's protected
 * setState and withState.
 */
package app.ui.viewmodel

import androidx.lifecycle.viewModelScope as androidxViewModelScope
import app.common.Result
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import app.selvilix.ConsumableContent
import app.selvilix.ContentHolder
import app.selvilix.ContentState
import app.usecase.FlowUseCase
import app.usecase.NoParamsFlowUseCase
import app.usecase.NoParamsUseCase
import app.usecase.UseCase
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseMvRxViewModel<S : MvRxState>(
    val initialState: S,
    schedulers: DispatcherProvider = DefaultDispatcherProvider()
) : com.airbnb.mvrx.BaseMvRxViewModel<S>(initialState, false) {

    val viewModelJob = Job()
    /**
     * Because this scope is built on viewModelJob, cancelling that job in onCleared also stops the
     * flow collections that executeFlow launches here.
     */
    val viewModelScope: CoroutineScope = CoroutineScope(viewModelJob + schedulers.main)
    /**
     * It starts from ContentHolder.INSTANCE until postEvent replaces it; collectors of a StateFlow
     * see only the latest value.
     */
    val eventState: MutableStateFlow<ConsumableContent> = MutableStateFlow(ContentHolder.INSTANCE)

    private fun <T, V> applyMappedResult(
            result: Result<T>,
            mapper: T.() -> V,
            stateReducer: S.(Async<V>) -> S
    ) {
        when (result) {
            is Result.Failure -> setState {
                stateReducer(Fail(result.error))
            }
            is Result.Success ->
            {
                // The mapper runs once, outside the setState block, so the reducer only wraps a
                // value that is already built.
                val success = Success(mapper(result.data))
                setState { stateReducer(success) }
            }
        }
    }

    internal fun <T> applyResult(
            result: Result<T>,
            stateReducer: S.(Async<T>) -> S
    ) {
        when (result) {
            is Result.Failure -> setState {
                stateReducer(Fail(result.error))
            }
            is Result.Success -> {
                val success = Success(result.data)
                setState { stateReducer(success) }
            }
        }
    }

    fun <T, V, I> executeMapped(
            usecase: UseCase<T, I>,
            input: I,
            mapper: T.() -> V,
            stateReducer: S.(Async<V>) -> S
    ) {
        // Loading is applied before the use case starts; the Fail or Success from the callback
        // then replaces it through the same reducer.
        setState { stateReducer(Loading()) }
        usecase.invoke(viewModelJob, input) { result ->
            applyMappedResult(result, mapper, stateReducer)
        }
    }

    fun <T, I> executeValue(
            usecase: UseCase<T, I>,
            input: I,
            stateReducer: S.(Async<T>) -> S
    ) {
        setState { stateReducer(Loading()) }
        usecase.invoke(viewModelJob, input) { result ->
            applyResult(result, stateReducer)
        }
    }

    /**
     * Public forms of MvRx's protected setState and withState, for the handlers that update this
     * view model from outside.
     */
    fun updateState(reducer: S.() -> S) = setState(reducer)

    /**
     * reduceState, sendAction and dispatch all forward to setState unchanged.
     */
    fun reduceState(reducer: S.() -> S) = setState(reducer)

    fun sendAction(reducer: S.() -> S) = setState(reducer)

    fun executeAction(action: (S) -> Unit) = withState(action)

    fun dispatch(reducer: S.() -> S) = setState(reducer)

    @JvmName("dispatchAction")
    fun dispatch(action: (S) -> Unit) = withState(action)

    fun resetState() {
        // This restores the state passed to the constructor and discards every change made since.
        setState { initialState }
    }

    fun postEvent(eventPayload: ContentState) {
        // Each post overwrites the previous value, so an event not yet collected is replaced
        // rather than queued.
        eventState.value = (ConsumableContent(eventPayload))
    }

    override fun onCleared() {
        super.onCleared()
        // The job is cancelled after the MvRx cleanup, which stops everything launched in
        // viewModelScope.
        viewModelJob.cancel()
    }

    fun <T, I> executeFlow(
            flowUseCase: FlowUseCase<T, I>,
            input: I,
            stateReducer: S.(Async<T>) -> S
    ) {

        setState { stateReducer(Loading()) }

        val flow = flowUseCase.execute(input)

        // Loading is applied only once, but every emission is reduced in turn, so the state can
        // move from Success to Fail and back while the flow keeps emitting.
        flow.onEach { result ->
            applyResult(result, stateReducer)
        }.launchIn(viewModelScope)
    }

    fun <T, V> executeAsync(
            flowUseCase: NoParamsFlowUseCase<T>,
            mapper: T.() -> V,
            stateReducer: S.(Async<V>) -> S
    ) {
        setState { stateReducer(Loading()) }

        val flow = flowUseCase.execute()

        flow.onEach { result ->
            applyMappedResult(result, mapper, stateReducer)
        }.launchIn(androidxViewModelScope)
    }

    fun <T, V> executeLiveMapped(
            liveDataUseCase: NoParamsUseCase<T>,
            mapper: T.() -> V,
            stateReducer: S.(Async<V>) -> S
    ) {
        setState { stateReducer(Loading()) }
        liveDataUseCase.execute(viewModelJob) { result -> applyMappedResult(result, mapper, stateReducer) }
    }

    fun <T> executeLive(
            liveDataUseCase: NoParamsUseCase<T>,
            stateReducer: S.(Async<T>) -> S
    ) {
        setState { stateReducer(Loading()) }
        liveDataUseCase.execute(viewModelJob) { result -> applyResult(result, stateReducer) }
    }
}

/**
 * Outside a view model MvRx's setState and withState are not visible, so calls from there resolve
 * to these.
 */
fun <S : MvRxState> BaseMvRxViewModel<S>.setState(reducer: S.() -> S) = updateState(reducer)

fun <S : MvRxState> BaseMvRxViewModel<S>.withState(action: (S) -> Unit) = executeAction(action)
