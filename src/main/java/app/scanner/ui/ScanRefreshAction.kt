package app.scanner.ui

import b.c.b.u
import com.airbnb.mvrx.MvRxState

/**
 * The state argument is ignored; each invocation calls the scanner once.
 */
class ScanRefreshAction(private val scanner: u) : Function1<MvRxState, Unit> {
    override fun invoke(p1: MvRxState) {
        scanner.i()
    }
}
