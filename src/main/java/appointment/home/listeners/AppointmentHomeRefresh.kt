package appointment.home.listeners

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxState
import com.evteren.appointment.ui.home.AppointmentHomeFragment
import kotlin.jvm.internal.Lambda

internal class AppointmentHomeRefresh(
    val provider: AppointmentHomeFragment.AppointmentHomeViewModelProvider
) : Lambda<Unit>(1), Function1<MvRxState, Unit> {

    /**
     * Every state emission calls postInvalidate() on the owner; the state itself is unused.
     */
    public override fun invoke(p: MvRxState) {
        (provider.owner as MvRxView).postInvalidate()
    }
}
