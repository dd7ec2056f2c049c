/*
 * A single stateless two-argument reducer that stores an Async<Unit> synchronization result, at
 * whatever stage it is, into the home state through copy.
 */
package appointment.home.listeners

import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.home.AppointmentHomeState
import kotlin.jvm.internal.Lambda

internal object AsyncStateReducer : Lambda<AppointmentHomeState>(2),
    Function2<AppointmentHomeState, Async<Unit>, AppointmentHomeState> {

    /**
     * Sets synchronizationState; unlike ExecuteAsyncReducer, it leaves the user field unchanged.
     */
    public override fun invoke(state: AppointmentHomeState, async: Async<Unit>): AppointmentHomeState =
        state.copy(synchronizationState = async)
}
