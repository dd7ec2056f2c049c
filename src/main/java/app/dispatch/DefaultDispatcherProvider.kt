package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import s0.threads.n0_2

class DefaultDispatcherProvider : DispatcherProvider {

    /**
     * This is a getter, so n0_2.a is read on every access rather than captured at construction.
     */
    override val dispatcher: CoroutineDispatcher
        get() = n0_2.a

}
