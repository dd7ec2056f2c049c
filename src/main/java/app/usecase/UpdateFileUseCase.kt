/*
 * Wraps the file repository's observeFileHeader as a use case, taking the header from Params; run
 * and updateFile return the same result.
 */
package app.usecase

import app.core.port.FileRepository
import com.evteren.commonDomain.entity.task.FileHeader

data class UpdateFileUseCase(
    val fileRepository: FileRepository
) : UseCase<FileHeader, UpdateFileUseCase.Params>() {

    override suspend fun run(
        params: Params
    ) = updateFile(params)

    fun updateFile(params: Params) = fileRepository.observeFileHeader(
        header = params.fileHeader
    )

    data class Params(
        var fileHeader: FileHeader
    )
}
