/*
 * Derives a drive time from an appointment id: the injected FileIdProvider's toLongId maps the
 * UUID to a Long, which is read as seconds.
 */
package app.appointment.usecase

import app.common.Result
import app.file.domain.FileIdProvider
import app.usecase.UseCase
import java.time.Duration
import java.util.UUID

class GetDriveTimeUseCase(
    private val driveTimeRepository: FileIdProvider
) : UseCase<Duration, GetDriveTimeUseCase.Params>() {
    override suspend fun run(params: Params): Result<Duration> {
        val result = driveTimeRepository.toLongId(params.appointmentId)
        // For example, 900 becomes a Duration of 15 minutes, and a failure is passed on with its
        // error.
        return when (result) {
            is Result.Success -> Result.Success(Duration.ofSeconds(result.data))
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    data class Params(
        val appointmentId: UUID
    )
}
