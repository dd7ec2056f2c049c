/*
 * Opens turn-by-turn navigation in the Google Maps app toward the loaded appointment's
 * coordinates. It acts only after the appointment has loaded successfully, and it does nothing
 * when no installed activity can handle the intent.
 */
package app.appointment.drive

import android.content.Intent
import android.net.Uri
import com.evteren.appointment.entity.task.AppointmentItem
import com.evteren.appointment.stateComponent.appointment.AppointmentViewState
import com.evteren.appointment.ui.drive.AppointmentDriveFragment
import com.airbnb.mvrx.Success

class NavigateToMapsAction(
        private val fragment: AppointmentDriveFragment
) : Function1<AppointmentViewState, Unit> {
    override fun invoke(state: AppointmentViewState) {
        val appointment = state.appointment
        if (appointment is Success<AppointmentItem>) {
            val latLng = appointment().addressLatLng
            // Google Maps turn-by-turn navigation to the appointment location
            val gmmIntentUri = Uri.parse("google.navigation:q=${latLng?.lat},${latLng?.lng}&avoid=t")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            // setPackage limits the intent to the Maps app, and checking resolveActivity first
            // avoids the exception startActivity throws when nothing matches, such as when that
            // app is missing.
            if (mapIntent.resolveActivity(fragment.requireActivity().packageManager) != null) {
                fragment.startActivity(mapIntent)
            }
        }
    }
}
