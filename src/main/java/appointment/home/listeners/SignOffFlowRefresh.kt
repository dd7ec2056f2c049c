package appointment.home.listeners

import com.airbnb.mvrx.MvRxView
import com.airbnb.mvrx.MvRxState
import com.evteren.appointment.ui.home.AppointmentHomeFragment
import kotlin.jvm.internal.Lambda

internal class SignOffFlowRefresh(
    val provider: AppointmentHomeFragment.SignOffFlowViewModelProvider
) : Lambda<Unit>(1), Function1<MvRxState, Unit> {

    /**
     * The state is unused; fails with ClassCastException when the owner is not an MvRxView.
     */
    override fun invoke(p: MvRxState) {
        (provider.owner as MvRxView).postInvalidate()
    }
}
