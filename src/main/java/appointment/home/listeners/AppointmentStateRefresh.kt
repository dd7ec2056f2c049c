package appointment.home.listeners

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxState
import com.evteren.appointment.ui.home.AppointmentHomeFragment
import kotlin.jvm.internal.Lambda

internal class AppointmentStateRefresh(
    val provider: AppointmentHomeFragment.AppointmentStateViewModelProvider
) : Lambda<Unit>(1), Function1<MvRxState, Unit> {

    /**
     * Ignores the state value; throws ClassCastException if the owner is not an MvRxView.
     */
    override fun invoke(p: MvRxState) {
        (provider.owner as MvRxView).postInvalidate()
    }
}
