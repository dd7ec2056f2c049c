package app.partdetails

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Redraw hook for state changes; it reads the captured owner's view each time it runs, not once at
 * construction.
 */
class StateInvalidateLambda(private val owner: MvRxView) :
    Lambda<Unit>(1), Function1<MvRxState, Unit> {
    override final fun invoke(it: MvRxState) {
        // Any state change makes the captured view redraw itself
        owner.postInvalidate()
    }
}
