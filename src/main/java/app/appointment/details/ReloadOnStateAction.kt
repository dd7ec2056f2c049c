package app.appointment.details

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.appointment.ui.details.AppointmentDetailsFragment.AppointmentViewModelProvider

/**
 * A state subscriber that asks the captured view to invalidate upon
 * receiving a new state.
 *
 * @param callback the provider holding the view.
 */
class ReloadOnStateAction(private val callback: AppointmentViewModelProvider) : Function1<MvRxState, Unit> {

    /**
     * The cast throws ClassCastException unless the provider's view model is also an MvRxView; the
     * state is ignored.
     */
    override fun invoke(state: MvRxState) {
        (callback.viewModel as MvRxView).postInvalidate()
    }
}
