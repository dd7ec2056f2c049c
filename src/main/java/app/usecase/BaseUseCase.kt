package app.usecase

import app.dispatch.DefaultDispatcherProvider
import app.dispatch.DispatcherProvider
import kotlin.coroutines.CoroutineContext

/*
* Defines basic structure for handling the business logic of the application
* */
abstract class BaseUseCase<Params>(
    private val schedulers: DispatcherProvider = DefaultDispatcherProvider()
) {

    /**
     * This is always the provider's io dispatcher and cannot be reassigned, unlike the contexts
     * elsewhere.
     */
    val workerThread: CoroutineContext = schedulers.io

    abstract suspend fun run(params: Params)
}
