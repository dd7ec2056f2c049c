/*
 * Holds a latitude and longitude pair, both defaulting to 0.0.
 */
package app.appointment.mapping

data class LatLngItem(val lat: Double = 0.0, val lng: Double = 0.0)
