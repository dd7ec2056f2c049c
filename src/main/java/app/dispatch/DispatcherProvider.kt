package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides a coroutine dispatcher.
 */
interface DispatcherProvider {

    /**
     * Declared as val, but an implementation may compute it on each read.
     */
    val dispatcher: CoroutineDispatcher

}
