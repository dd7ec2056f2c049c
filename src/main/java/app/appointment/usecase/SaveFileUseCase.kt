/*
 * Follows the same steps as SaveAndCompressImageUseCase, building FileInformation from the
 * caller's uri and ids with the user's contact email as owner. It differs in passing the record to
 * uploadFileInformation. If the user lookup fails, that Failure is returned and the repository is
 * not reached.
 */
package app.appointment.usecase

import app.common.Result
import app.common.empty
import app.core.port.FileRepository
import app.usecase.GetUserByResourceIdUseCase
import app.usecase.UseCase
import com.evteren.commonDomain.entity.FileInformation
import java.util.UUID

class SaveFileUseCase(
    private val fileRepository: FileRepository,
    private val getUserUseCase: GetUserByResourceIdUseCase,
) : UseCase<Unit, SaveFileUseCase.Params>() {

    override suspend fun run(params: Params): Result<Unit> {
        val user = when (val userResult = getUserUseCase.run()) {
            is Result.Success -> userResult.data
            is Result.Failure -> return Result.Failure(userResult.error)
        }
        val fileInformation = FileInformation(
            fileUri = params.uri,
            taskId = params.taskId,
            ticketId = params.ticketId,
            owner = user.addressDataResources?.contact?.email ?: String.empty(),
        )
        // This is the only step that differs from SaveAndCompressImageUseCase, which calls
        // saveFileInformation instead.
        return fileRepository.uploadFileInformation(fileInformation)
    }

    data class Params(
        val uri: String,
        val taskId: UUID,
        val ticketId: Long,
    )
}
