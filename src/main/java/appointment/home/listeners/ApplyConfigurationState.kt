/*
 * A one-argument reducer that returns a copy of the home state with its view configuration
 * replaced by the one captured at construction.
 */
package appointment.home.listeners

import com.evteren.appointment.ui.home.AppointmentHomeState
import com.evteren.appointment.ui.home.appointmentViewGroup.HomeViewConfiguration
import kotlin.jvm.internal.Lambda

internal class ApplyConfigurationState(
    val configuration: HomeViewConfiguration
) : Lambda<AppointmentHomeState>(1), Function1<AppointmentHomeState, AppointmentHomeState> {
    public override fun invoke(state: AppointmentHomeState): AppointmentHomeState =
        state.copy(homeViewConfiguration = configuration)
}
