/*
 * Uploads each file header of a task that is in the ReadyToUpload state, then clears that task's
 * uploaded files from storage. For each header, sendFile first buffers a SyncFileItem, then
 * uploads the file, then deletes its stored copy. uploadFile uses the id returned by saveUpdate to
 * report the outcome to the buffer: sent on success, ready for sync on failure.
 */
package app.usecase

import app.common.Result
import app.common.SyncState
import app.common.empty
import app.core.port.FileRepository
import com.evteren.commonDomain.entity.FileDetail
import com.evteren.commonDomain.entity.task.FileHeader
import com.evteren.commonDomain.error.ErrorRegistry
import java.util.UUID

class SendTaskFilesUseCase(
    private val bufferingUpdates: SyncUpdateUseCases,
    private val fileRepository: FileRepository,
    private val uploadFileUseCase: UploadFileUseCase,
    private val deleteFileFromStorageUseCase: DeleteFileFromStorageUseCase,
    private val deleteUploadedFilesFromStorageUseCase: DeleteUploadedFilesFromStorageUseCase,
) : UseCase<Unit, SendTaskFilesUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        val result: Result<Unit> =
            when (val headers = fileRepository.getFileHeaders(params.taskId, SyncState.ReadyToUpload)) {
                is Result.Failure -> headers
                is Result.Success -> {
                    // Per-file failures stop inside sendFile, so the loop always finishes and the
                    // result stays Success even if every upload fails; an empty header list also
                    // gives Success.
                    headers.data.forEach { fileHeader ->
                        sendFile(fileHeader)
                    }
                    Result.Success(Unit)
                }
            }
        if (result is Result.Success) {
            // A failed cleanup is reported but does not change the result
            try {
                deleteUploadedFilesFromStorageUseCase.run(DeleteUploadedFilesFromStorageUseCase.Params(params.taskId))
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        return result
    }

    private suspend fun sendFile(
        fileHeader: FileHeader,
    ) {
        val updateItem = SyncFileItem(
            fileHeader.ticketId,
            FileDetail(fileHeader.fileLocalPath ?: String.empty(), fileHeader.fileId)
        )
        // If buffering fails, this header is skipped without uploading, because the upload needs
        // the update id that saveUpdate returns.
        when (val saveResult = bufferingUpdates.saveUpdate(updateItem)) {
            is Result.Failure -> Unit
            is Result.Success -> when (val uploadResult = uploadFile(saveResult.data, fileHeader)) {
                is Result.Failure -> Unit
                is Result.Success -> deleteFileFromStorageUseCase.run(
                    DeleteFileFromStorageUseCase.Params(uploadResult.data)
                )
            }
        }
    }

    private suspend fun uploadFile(
        updateId: Long,
        fileHeader: FileHeader,
    ): Result<FileHeader> {
        val result = uploadFileUseCase.run(UploadFileUseCase.Params(fileHeader))
        if (result is Result.Success) {
            // Errors from notifying go to ErrorRegistry rather than replacing the upload result.
            try {
                bufferingUpdates.notifyUpdateSent(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        if (result is Result.Failure) {
            try {
                // On failure the update is set back to ready for sync instead of being marked
                // sent.
                bufferingUpdates.notifyReadyForSync(updateId)
            } catch (e: Exception) {
                ErrorRegistry.handleErrorOrThrow(e)
            }
        }
        return result
    }

    data class Params(val taskId: UUID)

}
