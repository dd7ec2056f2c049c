/*
 * Checks whether the file exists locally, then passes the repository a copy of the header with an
 * empty remoteUrl and NotDownloaded status, turning failures into a Failure result.
 */
package app.usecase

import app.common.Result
import app.common.SyncState
import app.core.port.FileRepository
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.commonDomain.error.ErrorRegistry

/**
 * Clears the file's url and marks it as not downloaded
 *
 */
data class DeleteFileFromStorageUseCase(
    private val fileRepository: FileRepository,
    private val updateFileUseCase: UpdateFileUseCase,
) :
    UseCase<Unit, DeleteFileFromStorageUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        // A Failure from the local-file check is returned as is, before the header copy is built.
        when (val result = fileRepository.hasFileLocally(params.fileHeader)) {
            is Result.Failure -> return result
            is Result.Success -> {
                try {
                    val hasFileLocally = result.data
                    // The data class copy leaves the caller's header untouched; only the copy
                    // carries the cleared fields.
                    val updated = updateFileUseCase.fileRepository.observeFileHeader(
                        params.fileHeader.copy(
                            remoteUrl = "",
                            fileStatus = SyncState.NotDownloaded
                        )
                    )
                    // Any result other than Failure falls through to Success.
                    if (updated is Result.Failure) return updated
                } catch (e: Exception) {
                    // Only exceptions thrown inside this try are mapped here.
                    return Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
                }
            }
        }
        return Result.Success(Unit)

    }

    data class Params(
        val fileHeader: FileHeader,
    )
}
