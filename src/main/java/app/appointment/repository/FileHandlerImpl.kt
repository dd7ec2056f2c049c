/*
 * Completes a file upload for one file id. It loads the stored file header and removes its table
 * entry, then builds an uploaded copy of the header from the response headers and passes that copy
 * to the storage deletion use case. Exceptions from either deletion go to
 * ErrorRegistry.handleErrorOrThrow, which may rethrow them.
 */
package app.appointment.repository

import app.common.Result
import app.common.SyncState
import app.common.empty
import app.core.port.FileRepository
import app.core.port.UploadRepository
import app.usecase.DeleteFileFromStorageUseCase
import app.usecase.DeleteFileFromTableUseCase
import com.evteren.commonDomain.error.ErrorRegistry
import java.util.UUID
import okhttp3.Headers

class FileHandlerImpl(
    private val fileRepository: FileRepository,
    private val deleteFileFromStorageUseCase: DeleteFileFromStorageUseCase,
    private val deleteFileFromTableUseCase: DeleteFileFromTableUseCase,
) : UploadRepository {

    override suspend fun uploadFile(headers: Headers, id: UUID, content: String) {

        // A Failure here skips both deletions, and uploadFile returns without signalling it to the
        // caller.
        val fileHeaderResult = fileRepository.getFileHeader(id)
        if (fileHeaderResult is Result.Success) {
            try {
                // The table entry is removed using the header as loaded, before the copy below is
                // built.
                deleteFileFromTableUseCase.run(DeleteFileFromTableUseCase.Params(fileHeaderResult.data))
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        // Marks the header as uploaded using the values returned in the response headers
        val result = when (fileHeaderResult) {
            is Result.Failure -> fileHeaderResult
            is Result.Success -> Result.Success(
                fileHeaderResult.data.copy(
                    fileId = UUID.fromString(headers["fileNameKey"]),
                    owner = headers["x-fieldcode-username"] ?: String.empty(),
                    remoteUrl = headers["Location"],
                    fileStatus = SyncState.Uploaded
                )
            )
        }
        // Only a Success reaches storage deletion, and it carries the copy with the new fileId,
        // owner, remoteUrl and Uploaded status.
        when (result) {
            is Result.Failure -> {
            }

            is Result.Success -> {
                try {
                    deleteFileFromStorageUseCase.run(DeleteFileFromStorageUseCase.Params(result.data))
                } catch (e: Exception) {
                    ErrorRegistry.handleErrorOrThrow(e)
                }
            }
        }
    }
}
