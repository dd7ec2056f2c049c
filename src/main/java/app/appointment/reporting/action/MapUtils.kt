package app.appointment.reporting.action

import b.f.a.b.i.h.f
import com.google.android.gms.maps.model.LatLng

val defaultLatLng = LatLng(21.793, 16.467)

/**
 * a() is called separately for each coordinate.
 */
fun f.toLatLng(): LatLng {
    return LatLng(
        a().g,
        a().h
    )
}
