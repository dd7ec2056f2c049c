/*
 * Removes one file's record through the file repository; run and deleteFile do the same work, and
 * deleteFile can be called without suspending.
 */
package app.usecase

import app.core.port.FileRepository
import com.evteren.commonDomain.entity.task.FileHeader

data class DeleteFileFromTableUseCase(val fileRepository: FileRepository) :
    UseCase<Unit, DeleteFileFromTableUseCase.Params>() {

    override suspend fun run(params: Params) = deleteFile(params)

    fun deleteFile(params: Params) = fileRepository.deleteFile(params.fileHeader)

    data class Params(var fileHeader: FileHeader)
}
