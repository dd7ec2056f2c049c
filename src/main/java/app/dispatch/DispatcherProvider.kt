package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides a coroutine dispatcher.
 */
interface DispatcherProvider {

    /**
     * An implementation may compute it on each call.
     */
    fun getDispatcher(): CoroutineDispatcher

    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val main: CoroutineDispatcher

}
