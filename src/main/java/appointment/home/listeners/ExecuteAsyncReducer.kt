/*
 * A single stateless reducer that stores an Async<User> result, at whatever stage it is, into a
 * copy of the home state and returns that copy.
 */
package appointment.home.listeners

import com.airbnb.mvrx.Async
import com.evteren.appointment.ui.home.AppointmentHomeState
import com.evteren.commonDomain.entity.User
import kotlin.jvm.internal.Lambda

internal object ExecuteAsyncReducer : Lambda<AppointmentHomeState>(2),
    Function2<AppointmentHomeState, Async<User>, AppointmentHomeState> {

    /**
     * Writes the loaded user into user; AsyncStateReducer writes synchronizationState instead.
     */
    public override fun invoke(state: AppointmentHomeState, async: Async<User>): AppointmentHomeState =
        state.copy(user = async)
}
