/*
 * A reducer that flips isExpanded in a copy of the state; applying it twice restores the original
 * value.
 */
package appointment.home.listeners

import com.evteren.appointment.ui.home.AppointmentHomeState
import kotlin.jvm.internal.Lambda

internal object ToggleExpandedState : Lambda<AppointmentHomeState>(1),
    Function1<AppointmentHomeState, AppointmentHomeState> {

    public override fun invoke(state: AppointmentHomeState): AppointmentHomeState =
        state.copy(isExpanded = state.isExpanded.not())
}
