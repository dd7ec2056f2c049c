/*
 * Holds one fixed fallback coordinate and copies a marker's current position into a new LatLng
 * built from its latitude and longitude.
 */
package app.appointment.reporting.action

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MapUtils {

    val defaultLatLng = LatLng(21.793, 16.467)

    /**
     * position is read separately for each coordinate.
     */
    fun toLatLng(marker: Marker): LatLng {
        return LatLng(
            marker.position.latitude,
            marker.position.longitude
        )
    }
}
