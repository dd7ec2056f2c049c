/*
 * Creates the fragment for the parts tab and passes the view state's appointment id to it as a
 * fragment argument under "Appointment_ID".
 */
package app.appointment.details

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.jalneria.pager.JalneRiaFragment
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.details.AppointmentDetailsFragment

class PartsFragmentFactory (private val fragment: AppointmentDetailsFragment,
                            private val viewState: AppointmentViewState
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        val result = JalneRiaFragment()
        val appointmentId = viewState.appointmentId
        result.arguments = Bundle().apply {
            // With a null id the bundle is still attached but stays empty, so the new fragment
            // receives no id key.
            if (appointmentId != null) {
                this.putSerializable("Appointment_ID", appointmentId)
            }
        }
        return result
    }
}
