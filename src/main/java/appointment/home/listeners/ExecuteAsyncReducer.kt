package appointment.home.listeners

import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.home.AppointmentHomeState
import kotlin.jvm.internal.Lambda

internal object ExecuteAsyncReducer : Lambda<AppointmentHomeState>(2),
    Function2<AppointmentHomeState, Async<*>, AppointmentHomeState> {

    /**
     * Writes the request status into async; AsyncStateReducer writes asyncState instead.
     */
    public override fun invoke(state: AppointmentHomeState, async: Async<*>): AppointmentHomeState =
        state.copy(async = async)
}
