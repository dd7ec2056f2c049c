/*
 * Reads the device's last known position through the fused location client and returns it as a
 * Result. Before reading, it checks whether the network or GPS provider is enabled. The provider
 * checks query LocationManager on every call, so they reflect the current settings.
 */
package app.connectivity

import android.annotation.SuppressLint
import android.location.LocationManager
import app.common.Result
import app.core.port.LocationProvider
import app.ui.errorResult
import com.evteren.commonDomain.entity.LatLng
import com.evteren.commonDomain.error.FsaError
import com.google.android.gms.location.FusedLocationProviderClient
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationSource(
    private val locationManager: LocationManager,
    private val locationClient: FusedLocationProviderClient
) : LocationProvider {
    override fun isWithinRange(): Boolean =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || hasPermission()

    override fun isAccurate(): Boolean =
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

    override fun hasPermission(): Boolean =
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Result<LatLng> = suspendCoroutine { continuation ->
        if (isWithinRange().not()) {
            continuation.resume(
                FsaError.LocationNotEnabled.errorResult()
            )
            return@suspendCoroutine
        }

        val task = locationClient.lastLocation

        // When the client has no cached location it reports null, and that becomes an Unknown
        // failure rather than a Success.
        task.addOnSuccessListener { location ->
            continuation.resume(
                location?.let { Result.Success(LatLng(it.latitude, it.longitude)) }
                    ?: FsaError.Unknown(IllegalStateException("Last known location is a null")).errorResult()
            )
        }
        // Any exception from the task is wrapped as FsaError.Unknown, and the original cause is
        // kept.
        task.addOnFailureListener {
            continuation.resume(FsaError.Unknown(it).errorResult())
        }
    }
}

/**
 * This error as a failed result.
 */
private fun FsaError.errorResult(): Result.Failure = errorResult(this)
