/*
 * Uploads a file header through the repository and records its sync state around the call. The
 * header is first stored as Uploading. If the upload fails, it is stored back as ReadyToUpload and
 * a generic upload error is returned. If it succeeds, the file row is deleted and the header
 * returned by the repository is stored as Uploaded.
 */
package app.usecase

import app.common.Result
import app.common.SyncState
import app.core.port.FileRepository
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.commonDomain.error.ErrorRegistry
import com.evteren.commonDomain.error.FsaError

class UploadFileUseCase(
    val fileRepository: FileRepository,
    val updateFileUseCase: UpdateFileUseCase,
    val deleteFileFromTableUseCase: DeleteFileFromTableUseCase
) : UseCase<FileHeader, UploadFileUseCase.Params>() {

    override suspend fun run(
        params: Params
    ): Result<FileHeader> {
        val updatedFileHeader = params.fileHeader.copy(fileStatus = SyncState.Uploading)
        // Stored before the upload call, so the saved state reads Uploading while the request
        // runs.
        saveFileHeader(updatedFileHeader)
        val result = fileRepository.updateFileHeader(
            header = updatedFileHeader
        )
        if (result is Result.Failure) {
            //Mark the file as ready to upload again and report the failure.
            try {
                saveFileHeader(
                    updatedFileHeader.copy(fileStatus = SyncState.ReadyToUpload)
                )
                // Replaces the repository's failure with a generic upload error. If saving throws
                // and the registry handles it, control reaches the final when, which returns the
                // original failure.
                return Result.Failure(FsaError.FileUploadFailed())
            } catch (exception: Exception) {
                ErrorRegistry.handleErrorOrThrow(exception)
            }
        }
        if (result is Result.Success) {
            try {
                // Calls the repository held by the delete use case, not that use case itself; if
                // an exception here is handled, the header is still marked Uploaded.
                deleteFileFromTableUseCase.fileRepository.deleteFile(updatedFileHeader)
            } catch (exception: Exception) {
                ErrorRegistry.handleErrorOrThrow(exception)
            }
        }
        return when (result) {
            is Result.Failure -> result
            is Result.Success -> saveFileHeader(result.data.copy(fileStatus = SyncState.Uploaded))
        }
    }

    suspend fun saveFileHeader(fileHeader: FileHeader) =
        updateFileUseCase.fileRepository.observeFileHeader(fileHeader)

    data class Params(val fileHeader: FileHeader)
}
