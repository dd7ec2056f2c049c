package app.partdetails

import b.c.b.u
import com.airbnb.mvrx.MvRxState
import com.evteren.featureParts.ui.details.PartDetailsFragment.ViewModelFactoryLazy
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Redraw hook for state changes; it reads the captured owner's view each time it runs, not once at
 * construction.
 */
class StateInvalidateLambda(private val owner: ViewModelFactoryLazy) :
    Lambda<Unit>(1), Function1<MvRxState, Unit> {
    override final fun invoke(it: MvRxState) {
        // Any state change makes the captured view redraw itself
        (owner.view as u).i()
    }
}
