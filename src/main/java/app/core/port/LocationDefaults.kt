/*
 * Holds one fixed LatLng constant, INVALID, built from 90.0 and 999.0.
 */
package app.core.port

import com.evteren.commonDomain.entity.LatLng

object LocationDefaults {
    val INVALID = LatLng(90.0, 999.0)
}
