/*
 * Reports, as a Result, whether the location provider currently holds permission.
 */
package app.appointment.usecase

import app.common.Result
import app.core.port.LocationProvider
import app.usecase.NoParamsUseCase
import com.evteren.commonDomain.error.ErrorRegistry

/**
 * Use case to check if location permissions are currently granted.
 */
class LocationEnabledUseCase(
    private val locationProvider: LocationProvider
) : NoParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> {
        // A thrown exception becomes a Failure that carries what handleErrorOrThrow returns. If
        // that call rethrows, the exception escapes run.
        return try {
            Result.Success(locationProvider.hasPermission())
        } catch (e: Exception) {
            Result.Failure(
                error = ErrorRegistry.handleErrorOrThrow(e)
            )
        }
    }
}
