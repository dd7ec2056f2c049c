/*
 * Files state subscriber that ignores the emitted state and posts an invalidate on the fragment
 * held by the AppointmentStateViewModelInit owner.
 */
package app.appointment.details.files

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import com.evteren.appointment.ui.details.pager.files.FilesFragment.AppointmentStateViewModelInit

class FilesFragmentInvalidator(private val owner: AppointmentStateViewModelInit) : (MvRxState) -> Unit {
    override fun invoke(it: MvRxState) {
        (owner.fragment as MvRxView).postInvalidate()
    }
}
