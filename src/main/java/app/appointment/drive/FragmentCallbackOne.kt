/*
 * Callback that ignores the state it receives and asks the state initializer's view model, cast to
 * MvRxView, to post an invalidate.
 */
package app.appointment.drive

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.appointment.ui.drive.AppointmentDriveFragment

class FragmentCallbackOne(
        private val callback: AppointmentDriveFragment.StateViewModelInitializer
) : Function1<MvRxState, Unit> {
    override fun invoke(state: MvRxState) {
        (callback.viewModel as MvRxView).postInvalidate()
    }
}
