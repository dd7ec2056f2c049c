/*
 * Same pattern as the parameterized flow base, for flows that need no input: execute catches
 * errors from buildFlow and emits each as one Failure.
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

abstract class NoParamsFlowUseCase<out Type>(
    private val schedulers: DispatcherProvider = DefaultDispatcherProvider()
) {

    var coroutineContext: CoroutineContext = schedulers.default
    private val ioContext: CoroutineContext = schedulers.io
    private val mainContext: CoroutineContext = schedulers.main

    abstract fun buildFlow(): Flow<Result<Type>>

    fun execute(): Flow<Result<Type>> {
        return buildFlow()
            .catch {
                    error -> emit(Result.Failure(ErrorRegistry.handleErrorOrThrow(error)))
            }
            .flowOn(coroutineContext)
    }
}
