/*
 * Runs a parameterless use case in the background and hands its Result to a callback; execute
 * returns at once, before run finishes.
 */
package app.usecase

import app.common.Result
import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class NoParamsUseCase<out Type>(
    private val schedulers: DispatcherProvider = DefaultDispatcherProvider()
) {

    var backgroundContext: CoroutineContext = schedulers.default
    private val ioContext: CoroutineContext = schedulers.io
    var mainContext: CoroutineContext = schedulers.main

    abstract suspend fun run(): Result<Type>

    fun execute(
        parentJob: Job = SupervisorJob(),
        onResult: (Result<Type>) -> Unit = {}
    ) {
        // Each call builds a fresh scope; passing a shared parentJob lets the caller cancel
        // pending runs together.
        CoroutineScope(backgroundContext + parentJob).launch {
            val deferredResult = run()
            // The callback is switched onto mainContext.
            withContext(mainContext) { onResult(deferredResult) }
        }
    }
}
