/*
 * Moves one file header through its sync states: it records Downloading, asks the repository to
 * create the file header, then records Downloaded on success or NotDownloaded on failure. Every
 * state change goes through updateFile.
 */
package app.appointment.usecase

import app.common.Result
import app.common.SyncState
import app.core.port.FileRepository
import app.usecase.UpdateFileUseCase
import app.usecase.UseCase
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError

data class DownloadFileUseCase(
    val fileRepository: FileRepository,
    val updateFileUseCase: UpdateFileUseCase
) : UseCase<Unit, DownloadFileUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        var fileHeader = params.fileHeader.copy(
            fileStatus = SyncState.Downloading
        )

        updateFile(fileHeader)

        val result = fileRepository.createFileHeader(
            header = fileHeader,
        )

        if (result is Result.Success) {
            // On success the header returned by the repository replaces the local copy, so
            // Downloaded is applied to that header and not to the one from params.
            fileHeader = result.data
            try {
                fileHeader = fileHeader.copy(
                    fileStatus = SyncState.Downloaded
                )
                updateFile(fileHeader)

            } catch (e: Exception) {
                // If handleErrorOrThrow returns instead of throwing, run still goes on to return
                // Success(Unit).
                ErrorRegistry.handleErrorOrThrow(e)
            }
        } else if (result is Result.Failure) {
            try {
                fileHeader = fileHeader.copy(
                    fileStatus = SyncState.NotDownloaded
                )
                updateFile(fileHeader)

                // Once NotDownloaded is recorded, the caller gets FileDownloadFailed rather than
                // the repository's own error.
                return Result.Failure(
                    error = FsaError.FileDownloadFailed()
                )
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }

            // The state update failed: hand back the original failure
            return Result.Failure(result.error)
        }

        return Result.Success(Unit)
    }


    /**
     * Returns the Result of observeFileHeader on the repository held by updateFileUseCase; run
     * discards it at every call.
     */
    suspend fun updateFile(fileHeader: FileHeader): Result<FileHeader> {
        return updateFileUseCase.fileRepository.observeFileHeader(fileHeader)
    }

    data class Params(val fileHeader: FileHeader)
}
