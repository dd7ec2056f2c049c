/*
 * State callback that ignores the state it receives and only asks the view to redraw.
 */
package app.scanner.ui

import com.airbnb.mvrx.MvRxView as u
import com.airbnb.mvrx.MvRxState

class ScanRefreshAction(private val scanner: u) : Function1<MvRxState, Unit> {
    override fun invoke(p1: MvRxState) {
        scanner.postInvalidate()
    }
}
