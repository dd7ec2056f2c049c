/*
 * Builds a Signature from the task's ticket id plus the given id and bytes, then stores it through
 * the signature repository. On success it returns the same task it received, and a save failure is
 * returned as is.
 */
package app.signature.usecase

import app.common.Result
import app.core.port.SignatureRepository
import app.usecase.UseCase
import com.evteren.commonDomain.entity.Signature
import com.evteren.commonDomain.entity.task.Task
import java.util.UUID

class SaveSignatureUseCase(private val signatureRepository: SignatureRepository) :
    UseCase<Task, SaveSignatureUseCase.SaveSignatureParams>() {

    class SaveSignatureParams(
        val task: Task,
        val signatureId: UUID,
        val signatureData: ByteArray,
    )

    override suspend fun run(params: SaveSignatureParams): Result<Task> {
        val signature =
            Signature(params.task.ticketId, params.signatureId, params.signatureData)
        /**
         * The saved result's data is never read, so only success or failure matters.
         */
        when (val signatureResult = signatureRepository.saveSignature(signature)) {
            is Result.Failure -> return signatureResult
            is Result.Success -> return Result.Success(params.task)
        }
    }
}
