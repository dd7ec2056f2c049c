package app.appointment.map.listeners

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Lambda class, that builds bounds from list of Latitude/Longitude
 */

class BoundsFromLatLngs(val latLngs: List<LatLng>) : (LatLngBounds.Builder) -> Unit {
    /**
     * Every point is added to the builder. An empty list adds nothing.
     */
    override fun invoke(builder: LatLngBounds.Builder) {
        for (latLng in latLngs) {
            builder.include(latLng)
        }
    }
}
