package appointment.home.listeners

import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.home.AppointmentHomeState
import kotlin.jvm.internal.Lambda

internal object AsyncStateReducer : Lambda<AppointmentHomeState>(2),
    Function2<AppointmentHomeState, Async<*>, AppointmentHomeState> {

    /**
     * Sets asyncState; unlike ExecuteAsyncReducer, it leaves the async field unchanged.
     */
    public override fun invoke(state: AppointmentHomeState, async: Async<*>): AppointmentHomeState =
        state.copy(asyncState = async)
}
