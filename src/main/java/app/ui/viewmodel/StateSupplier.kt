/*
 * Wraps an MvRx state as a no-argument function that returns the result of passing that state to
 * w1.
 */
package app.ui.viewmodel

import com.airbnb.mvrx.MvRxState

class StateSupplier(private val state: MvRxState) : (() -> Any?) {
    override fun invoke(): Any? {
        return e.a.a.a.y0.m.o1.c.w1(state)
    }
}
