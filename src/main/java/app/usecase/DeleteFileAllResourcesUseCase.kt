package app.usecase

import app.common.Result
import com.evteren.commonDomain.entity.task.FileHeader

/**
 * Compound use case that deletes the file from storage and then from the file table
 * @see DeleteFileFromStorageUseCase
 * @see DeleteFileFromTableUseCase
 */
class DeleteFileAllResourcesUseCase(
    private val deleteFileFromTableUseCase: DeleteFileFromTableUseCase,
    private val deleteFileFromStorageUseCase: DeleteFileFromStorageUseCase,
) :
    UseCase<Unit, DeleteFileAllResourcesUseCase.Params>() {

    /**
     * Delete file from storage and table
     */
    override suspend fun run(params: Params): Result<Unit> {
        // Storage is cleared first; if that fails, the table entry is left in place and the
        // failure is returned.
        when (val result = deleteFileFromStorageUseCase.run(DeleteFileFromStorageUseCase.Params(params.fileHeader))) {

            is Result.Failure -> return result

            is Result.Success -> {
                // Calls the table's repository directly, and its result becomes this use case's
                // result.
                return deleteFileFromTableUseCase.fileRepository.deleteFile(params.fileHeader)
            }
        }
    }

    data class Params(
        val fileHeader: FileHeader
    )
}
