/*
 * Base for use cases that expose a flow of Results: subclasses build the flow, and execute turns
 * upstream errors into one Failure item and moves that work onto coroutineContext.
 */
package app.usecase

import app.common.Result
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import com.evteren.commonDomain.error.ErrorRegistry
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

abstract class FlowUseCase<out Type, in Params>(
    private val schedulers: DispatcherProvider = DefaultDispatcherProvider()
) {

    /**
     * Mutable, so a caller can swap the context before calling execute; it decides where
     * buildFlow's work runs.
     */
    var coroutineContext: CoroutineContext = schedulers.default
    private val ioContext: CoroutineContext = schedulers.io
    private val mainContext: CoroutineContext = schedulers.main

    abstract fun buildFlow(params: Params): Flow<Result<Type>>

    fun execute(params: Params): Flow<Result<Type>> {
        return buildFlow(params)
            .catch {
                    error -> emit(Result.Failure(ErrorRegistry.handleErrorOrThrow(error)))
            }
            .flowOn(coroutineContext)
    }
}
