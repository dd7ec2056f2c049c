/*
 * Wraps an AppointmentAction and turns it into a navigation direction by looking up its class's
 * simple name in a fixed table.
 */
package app.appointment.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.appointment.state.actions.AppointmentAction
import app.selvilix.ContentState
import com.evteren.fieldserviceapp.R

class AppointmentNavigation(val appointmentNavigationEvent: AppointmentAction) : ContentState.ErrorState() {
    companion object {
        /**
         * Keyed by simple class name: Loading leads to goToDrive, while Idle, Cancelled and Failed
         * all lead to goToAppointmentDetails.
         */
        val actions = mapOf<String?, NavDirections>(
            AppointmentAction.Loading::class.simpleName to ActionOnlyNavDirections(R.id.goToDrive),
            AppointmentAction.Idle::class.simpleName to ActionOnlyNavDirections(R.id.goToAppointmentDetails),
            AppointmentAction.Cancelled::class.simpleName to ActionOnlyNavDirections(R.id.goToAppointmentDetails),
            AppointmentAction.Failed::class.simpleName to ActionOnlyNavDirections(R.id.goToAppointmentDetails),

        )
    }

    /**
     * getValue throws NoSuchElementException for any action type missing from the table, so each
     * AppointmentAction subtype that reaches here needs an entry.
     */
    fun findAction() : NavDirections {
        return actions.getValue(appointmentNavigationEvent::class.simpleName)
    }

}
