/*
 * Base for use cases: subclasses implement run, and invoke runs it on the background context, then
 * passes the result to onResult on the UI context.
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

abstract class UseCase<Type, in Params>(
    schedulers: DispatcherProvider = DefaultDispatcherProvider()
) {

    /**
     * Read on each invoke, so reassigning it only changes later calls.
     */
    var backgroundContext: CoroutineContext = schedulers.io
    var uiContext: CoroutineContext = schedulers.main

    abstract suspend fun run(params: Params): Result<Type>

    operator fun invoke(
        parentJob: Job = SupervisorJob(),
        params: Params,
        onResult: (Result<Type>) -> Unit = {}
    ) {
        // Each call builds a new scope. The default SupervisorJob is new on every call and kept
        // nowhere, so pass a shared job to cancel calls together.
        val scope = CoroutineScope(backgroundContext + parentJob)
        scope.launch {
            val result = run(params)
            withContext(uiContext) {
                onResult(result)
            }
        }
    }
}
