/*
 * Location port: three Boolean checks and a suspending read of the current LatLng wrapped in
 * Result.
 */
package app.core.port

import app.common.Result
import com.evteren.commonDomain.entity.LatLng

interface LocationProvider {
    fun hasPermission(): Boolean
    fun isAccurate(): Boolean
    fun isWithinRange(): Boolean
    suspend fun getCurrentLocation(): Result<LatLng>
}
