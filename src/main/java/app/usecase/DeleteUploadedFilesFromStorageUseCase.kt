/*
 * Deletes from storage every file of a task whose sync state is Uploaded or Downloaded, one at a
 * time through DeleteFileFromStorageUseCase, and reports the outcome as a single Result.
 */
package app.usecase

import app.common.Result
import app.common.SyncState
import app.common.getOrNull
import app.core.port.FileRepository
import com.evteren.commonDomain.error.ErrorRegistry
import java.util.UUID

class DeleteUploadedFilesFromStorageUseCase(
    private val fileRepository: FileRepository,
    private val deleteFileFromStorageUseCase: DeleteFileFromStorageUseCase
) : UseCase<Unit, DeleteUploadedFilesFromStorageUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        // A failed or null lookup becomes an empty list, so that state simply adds no files.
        val dbPhotos = fileRepository.getFileHeaders(params.taskId, SyncState.Uploaded).getOrNull() ?: listOf()
        val downloadedPhotos = fileRepository.getFileHeaders(params.taskId, SyncState.Downloaded).getOrNull() ?: listOf()
        return try {
            // Every file is tried; the first failure is returned at the end.
            var firstFailure: Result<Unit>? = null
            (dbPhotos + downloadedPhotos).forEach {
                val deleteResult = deleteFileFromStorageUseCase.run(DeleteFileFromStorageUseCase.Params(it))
                if (deleteResult is Result.Failure && firstFailure == null) firstFailure = deleteResult
            }
            firstFailure ?: Result.Success(Unit)
        } catch (e: Exception) {
            // Only a thrown exception reaches here, and it stops the loop; deletion failures
            // returned as a Result never do.
            Result.Failure(ErrorRegistry.handleErrorOrThrow(e))
        }
    }

    data class Params(val taskId: UUID)
}
