package app.appointment.map.listeners

import app.appointment.reporting.action.MapUtils
import com.evteren.appointment.entity.task.AppointmentItem
import com.google.android.gms.maps.model.LatLng

/**
 * Initial properties of the map: user location and list of appointments
 */
data class MapInitialProperties(

    val userLocation: LatLng?,

    val appointments: List<AppointmentItem>
) {
    /**
     * Address location of the first appointment in the list
     */
    val firstAppointmentLatLng: LatLng? =
        appointments.firstOrNull()?.addressLatLng?.let { LatLng(it.lat, it.lng) }

    /**
     * User location, else the first appointment's location, else the default location
     */
    val initialLocation: LatLng = userLocation ?: firstAppointmentLatLng ?: MapUtils.defaultLatLng

    /**
     * Zoom 3 when the initial location is the default one, else 13
     */
    val initialZoom: Float = if (initialLocation == MapUtils.defaultLatLng) 3f else 13f
}
